package com.meldelia;

/**
 * Data-binding field ids of the app (generated style). The layouts bind no variables, so only the
 * id that stands for "every field" exists.
 */
public class BR {
  /**
   * Id 0 is data binding's signal that every field of the object changed.
   */
  public static final int _all = 0;
}
