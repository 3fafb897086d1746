/*
 * Assigns each bindable variable name a fixed integer id, from 0 for _all up to 26, so binding
 * code can refer to variables by number instead of by string. The same pairs appear in reverse in
 * DataBinderMapperImpl's InnerBrLookup, so the two tables must be changed together.
 */
package com.selvabex.jjg_crm;

public class BR {
  /**
   * Ids run consecutively with no gaps or duplicates; a new name needs an unused number, and the
   * reverse table needs the same pair.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int amvCallback = 2;

  public static final int bindVM = 3;

  public static final int changeListener = 4;

  public static final int customerBindingVM = 5;

  public static final int groupHomeVM = 6;

  public static final int itemDecoration = 7;

  public static final int layoutManager = 8;

  public static final int loginVM = 9;

  public static final int mineVM = 10;

  public static final int newAddGroupVM = 11;

  public static final int newAddOrderVM = 12;

  public static final int otherOrderReportVM = 13;

  public static final int pageAdapter = 14;

  public static final int payContentAdapter = 15;

  public static final int payContentItemDecoration = 16;

  public static final int payContentLayoutManager = 17;

  public static final int payTypeAdapter = 18;

  public static final int payTypeItemDecoration = 19;

  public static final int payTypeLayoutManager = 20;

  public static final int performanceDataVM = 21;

  public static final int performanceDetailVM = 22;

  public static final int performanceSeaVM = 23;

  public static final int seaBindVM = 24;

  public static final int splitOrderVM = 25;

  public static final int workBenchVM = 26;
}
