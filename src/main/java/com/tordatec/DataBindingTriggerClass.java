package com.tordatec;

/**
 * This class is a trigger class to mark that layout files in the layout folder should be data binding targets.
 */
public class DataBindingTriggerClass {
  /**
   * Holds no state or behaviour; the class only needs to exist.
   */
  public DataBindingTriggerClass() {

  }
}
