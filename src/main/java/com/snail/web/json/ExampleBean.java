/*
 * Serializable bean that holds a name, an age and references to two other beans of the same type,
 * so instances can be linked into a family tree. Its getters and setters store and return the
 * fields unchanged.
 */
package com.snail.web.json;

import java.io.Serializable;

/** Example Bean.
 * 
 */
public final class ExampleBean implements Serializable {
  private static final long serialVersionUID = -8306703160077279386L;
  private ExampleBean father;
  private ExampleBean mother;
  private String name;
  private int age;

  public void setAge(int age) {
    this.age = age;
  }

  public int getAge() {
    return age;
  }

  public void setFather(ExampleBean father) {
    this.father = father;
  }

  public ExampleBean getFather() {
    return father;
  }

  public void setMother(ExampleBean mother) {
    this.mother = mother;
  }

  public ExampleBean getMother() {
    return mother;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
