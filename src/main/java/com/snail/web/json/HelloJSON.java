/*
 * Sample methods that either turn a map, bean or list argument into a sentence or return fixed
 * strings, lists, maps and bean graphs. Two of them always throw. The methods share no state, and
 * each call builds its result fresh.
 */
package com.snail.web.json;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class HelloJSON {

	/**
	 * Reads the Name, Age, Father and Mother keys as strings. A missing key prints as null, and a
	 * non-String value throws ClassCastException.
	 */
	public String setMap(Map map) {
		final String name = (String) map.get("Name");
		final String age = (String) map.get("Age");
		final String father = (String) map.get("Father");
		final String mother = (String) map.get("Mother");
		return  name + 
				" is " +
				age +
				" years old. His father is " +
				father +
				" and mother is " +
				mother +
				".";
	}

	public String setBean(ExampleBean bean) {
		final String name = bean.getName();
		final int age = bean.getAge();
		// The bean must have a mother set, or this call throws NullPointerException; an age of 5
		// yields "5 years ago."
		final String mother = bean.getMother().getName();
		return mother +
				" brought " +
				name +
				" into the world " +
				age +
				" years ago.";
	}

	public String setList(List list) {
		return "Argument List is" + list;
	}

	/**
	 * Builds Kent, aged 5, linked to Bob and Alice as father and mother.
	 */
	public ExampleBean sayBean() {
		final ExampleBean father = new ExampleBean();
		father.setName("Bob");
		father.setAge(34);
		final ExampleBean mother = new ExampleBean();
		mother.setName("Alice");
		mother.setAge(32);
		final ExampleBean me = new ExampleBean();
		me.setName("Kent");
		me.setAge(5);
		me.setFather(father);
		me.setMother(mother);
		return me;
	}

	public String sayErrId() throws Exception {
		throw new Exception("ERR01");
	}

	public String sayHello(String name) {
		return "Hello " + name + "!";
	}

	public List sayList() {
		final List<String> list = new LinkedList<String>();
		list.add("linux");
		list.add("apache");
		list.add("php");
		list.add("mysql");
		return list;
	}

	public Map sayMap() {
		final Map<String,String> map = new LinkedHashMap<String,String>();
		map.put("FirstElement", "Enterprise");
		map.put("SecondElement", "Constitution");
		map.put("ThirdElement", "Yamato");
		map.put("FourthElement", "Melbourne");
		return map;
	}

	public String sayNullPointer() throws Exception {
		try {
			// Deliberately dereferences null to produce a NullPointerException
			String text = null;
			return text.substring(9999);
		} catch (Throwable t) {
			// Wraps the caught throwable as the cause of a checked Exception.
			throw new Exception(t);
		}
	}
}
