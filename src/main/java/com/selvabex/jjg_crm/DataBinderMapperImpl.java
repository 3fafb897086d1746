/*
 * Turns an inflated view into the matching binding object for one of sixteen layouts, and
 * translates between layout tags, R.layout ids and bindable variable ids. An R.layout id is first
 * mapped to a private local id through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked
 * against the one string that layout expects before its binding class is built. The two nested
 * lookup classes hold the reverse tables used by getLayoutId and convertBrIdToString, and
 * collectDependencies supplies mappers from other packages. Every table is static, filled once in
 * a static block and afterwards only read.
 */
package com.selvabex.jjg_crm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvabex.jjg_crm.databinding.ALoginBindingImpl;
import com.selvabex.jjg_crm.databinding.CBindingBindingImpl;
import com.selvabex.jjg_crm.databinding.CCustomerBindBindingImpl;
import com.selvabex.jjg_crm.databinding.FMineBindingImpl;
import com.selvabex.jjg_crm.databinding.FOtherOrderReportBindingImpl;
import com.selvabex.jjg_crm.databinding.FPerformanceDataBindingImpl;
import com.selvabex.jjg_crm.databinding.FPerformanceDetailBindingImpl;
import com.selvabex.jjg_crm.databinding.FPerformanceListBindingImpl;
import com.selvabex.jjg_crm.databinding.FPerformanceSeaBindingImpl;
import com.selvabex.jjg_crm.databinding.FSeaBindBindingImpl;
import com.selvabex.jjg_crm.databinding.FSplitOrderBindingImpl;
import com.selvabex.jjg_crm.databinding.FWorkbenchBindingImpl;
import com.selvabex.jjg_crm.databinding.GGenerateJoinGroupBindingImpl;
import com.selvabex.jjg_crm.databinding.GGroupListBindingImpl;
import com.selvabex.jjg_crm.databinding.GHomeBindingImpl;
import com.selvabex.jjg_crm.databinding.ONewOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay
   * free to mean an unknown layout; each value is used once and has exactly one matching switch
   * case below.
   */
  private static final int LAYOUT_ALOGIN = 1;

  private static final int LAYOUT_CBINDING = 2;

  private static final int LAYOUT_CCUSTOMERBIND = 3;

  private static final int LAYOUT_FMINE = 4;

  private static final int LAYOUT_FOTHERORDERREPORT = 5;

  private static final int LAYOUT_FPERFORMANCEDATA = 6;

  private static final int LAYOUT_FPERFORMANCEDETAIL = 7;

  private static final int LAYOUT_FPERFORMANCELIST = 8;

  private static final int LAYOUT_FPERFORMANCESEA = 9;

  private static final int LAYOUT_FSEABIND = 10;

  private static final int LAYOUT_FSPLITORDER = 11;

  private static final int LAYOUT_FWORKBENCH = 12;

  private static final int LAYOUT_GGENERATEJOINGROUP = 13;

  private static final int LAYOUT_GGROUPLIST = 14;

  private static final int LAYOUT_GHOME = 15;

  private static final int LAYOUT_ONEWORDER = 16;

  /**
   * Maps each R.layout id to its local id; the capacity of 16 equals the entry count, and the
   * static block below fills the table once when the class is loaded.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_login, LAYOUT_ALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c_binding, LAYOUT_CBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c_customer_bind, LAYOUT_CCUSTOMERBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_mine, LAYOUT_FMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_other_order_report, LAYOUT_FOTHERORDERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_performance_data, LAYOUT_FPERFORMANCEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_performance_detail, LAYOUT_FPERFORMANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_performance_list, LAYOUT_FPERFORMANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_performance_sea, LAYOUT_FPERFORMANCESEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_sea_bind, LAYOUT_FSEABIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_split_order, LAYOUT_FSPLITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_workbench, LAYOUT_FWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g_generate_join_group, LAYOUT_GGENERATEJOINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g_group_list, LAYOUT_GGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g_home, LAYOUT_GHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o_new_order, LAYOUT_ONEWORDER);
  }

  /**
   * Returns a binding for a single-root view, or null when layoutId is not one of the sixteen
   * layouts here. A known layout whose view has no tag throws RuntimeException, and one whose tag
   * differs from the expected string throws IllegalArgumentException, so a null result only means
   * the id is not in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, which fails the check below and falls through to null; for
    // example R.layout.f_mine yields 4 and reaches the LAYOUT_FMINE case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised, so views of other layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, and equals is called on the literal, so a tag
      // that is not a String fails to match and leads to the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ALOGIN: {
          if ("layout/a_login_0".equals(tag)) {
            return new ALoginBindingImpl(component, view);
          }
          // The received tag is put in the message to show what was found in place of the expected
          // string.
          throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CBINDING: {
          if ("layout/c_binding_0".equals(tag)) {
            return new CBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for c_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_CCUSTOMERBIND: {
          if ("layout/c_customer_bind_0".equals(tag)) {
            return new CCustomerBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for c_customer_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FMINE: {
          if ("layout/f_mine_0".equals(tag)) {
            return new FMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FOTHERORDERREPORT: {
          if ("layout/f_other_order_report_0".equals(tag)) {
            return new FOtherOrderReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_other_order_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FPERFORMANCEDATA: {
          if ("layout/f_performance_data_0".equals(tag)) {
            return new FPerformanceDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_performance_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FPERFORMANCEDETAIL: {
          if ("layout/f_performance_detail_0".equals(tag)) {
            return new FPerformanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_performance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FPERFORMANCELIST: {
          if ("layout/f_performance_list_0".equals(tag)) {
            return new FPerformanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_performance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FPERFORMANCESEA: {
          if ("layout/f_performance_sea_0".equals(tag)) {
            return new FPerformanceSeaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_performance_sea is invalid. Received: " + tag);
        }
        case  LAYOUT_FSEABIND: {
          if ("layout/f_sea_bind_0".equals(tag)) {
            return new FSeaBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_sea_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FSPLITORDER: {
          if ("layout/f_split_order_0".equals(tag)) {
            return new FSplitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_split_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FWORKBENCH: {
          if ("layout/f_workbench_0".equals(tag)) {
            return new FWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_workbench is invalid. Received: " + tag);
        }
        case  LAYOUT_GGENERATEJOINGROUP: {
          if ("layout/g_generate_join_group_0".equals(tag)) {
            return new GGenerateJoinGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for g_generate_join_group is invalid. Received: " + tag);
        }
        case  LAYOUT_GGROUPLIST: {
          if ("layout/g_group_list_0".equals(tag)) {
            return new GGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for g_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GHOME: {
          if ("layout/g_home_0".equals(tag)) {
            return new GHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for g_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ONEWORDER: {
          if ("layout/o_new_order_0".equals(tag)) {
            return new ONewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o_new_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, because every known local id either returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Handles a layout with several root views by checking the first view's tag, and every path
   * returns null: a null or empty array and an unknown id return at once, while a known id whose
   * first view has no tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding against null and length 0 first keeps the views[0] access below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag back to its R.layout id; a null tag or one not in the table gives 0, so
   * "layout/g_home_0" gives R.layout.g_home while "layout/g_home_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what loads that nested class and fills its
    // map, so the table is not built until a tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, such as 9 giving "loginVM"; ids outside 0 to 26 give
   * null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding four mappers from other packages, so their layouts and
   * variables can be resolved alongside the ones here; the capacity of 4 matches the number of
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.selvabex.business.DataBinderMapperImpl());
    result.add(new com.alvotec.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for BR; its pairs must match the constants in BR exactly, or
   * convertBrIdToString reports the wrong name for an id.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 27 covers ids 0 through 26 inclusive.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "amvCallback");
      sKeys.put(3, "bindVM");
      sKeys.put(4, "changeListener");
      sKeys.put(5, "customerBindingVM");
      sKeys.put(6, "groupHomeVM");
      sKeys.put(7, "itemDecoration");
      sKeys.put(8, "layoutManager");
      sKeys.put(9, "loginVM");
      sKeys.put(10, "mineVM");
      sKeys.put(11, "newAddGroupVM");
      sKeys.put(12, "newAddOrderVM");
      sKeys.put(13, "otherOrderReportVM");
      sKeys.put(14, "pageAdapter");
      sKeys.put(15, "payContentAdapter");
      sKeys.put(16, "payContentItemDecoration");
      sKeys.put(17, "payContentLayoutManager");
      sKeys.put(18, "payTypeAdapter");
      sKeys.put(19, "payTypeItemDecoration");
      sKeys.put(20, "payTypeLayoutManager");
      sKeys.put(21, "performanceDataVM");
      sKeys.put(22, "performanceDetailVM");
      sKeys.put(23, "performanceSeaVM");
      sKeys.put(24, "seaBindVM");
      sKeys.put(25, "splitOrderVM");
      sKeys.put(26, "workBenchVM");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId; each key is the same string
   * getDataBinder expects for that layout, so a new layout needs its tag in both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 16 is the entry count; a HashMap still grows past its load factor, so the number
     * sizes the map but does not limit it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/a_login_0", R.layout.a_login);
      sKeys.put("layout/c_binding_0", R.layout.c_binding);
      sKeys.put("layout/c_customer_bind_0", R.layout.c_customer_bind);
      sKeys.put("layout/f_mine_0", R.layout.f_mine);
      sKeys.put("layout/f_other_order_report_0", R.layout.f_other_order_report);
      sKeys.put("layout/f_performance_data_0", R.layout.f_performance_data);
      sKeys.put("layout/f_performance_detail_0", R.layout.f_performance_detail);
      sKeys.put("layout/f_performance_list_0", R.layout.f_performance_list);
      sKeys.put("layout/f_performance_sea_0", R.layout.f_performance_sea);
      sKeys.put("layout/f_sea_bind_0", R.layout.f_sea_bind);
      sKeys.put("layout/f_split_order_0", R.layout.f_split_order);
      sKeys.put("layout/f_workbench_0", R.layout.f_workbench);
      sKeys.put("layout/g_generate_join_group_0", R.layout.g_generate_join_group);
      sKeys.put("layout/g_group_list_0", R.layout.g_group_list);
      sKeys.put("layout/g_home_0", R.layout.g_home);
      sKeys.put("layout/o_new_order_0", R.layout.o_new_order);
    }
  }
}
