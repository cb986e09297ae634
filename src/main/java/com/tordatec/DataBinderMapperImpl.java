/*
 * Maps layout resource ids and layout tags to generated binding classes for two layouts,
 * act_init_tag and fragment_init_tag. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small
 * local constant that getDataBinder switches on. The root view's tag must then match the expected
 * tag string before a binding is built. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and collectDependencies returns the mappers of two other modules.
 */
package com.tordatec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatec.databinding.ActInitTagBindingImpl;
import com.tordatec.databinding.FragmentInitTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTINITTAG = 1;

  private static final int LAYOUT_FRAGMENTINITTAG = 2;

  /**
   * SparseIntArray.get returns 0 for a key it lacks, so 0 means a layout this mapper does not own;
   * the local constants above must stay greater than 0 for the check in getDataBinder to work.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_init_tag, LAYOUT_ACTINITTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_tag, LAYOUT_FRAGMENTINITTAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.act_init_tag gives 1 and a view tagged "layout/act_init_tag_0" yields
    // ActInitTagBindingImpl, while an unknown layout id gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so it fails
      // loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTINITTAG: {
          if ("layout/act_init_tag_0".equals(tag)) {
            return new ActInitTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_init_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITTAG: {
          if ("layout/fragment_init_tag_0".equals(tag)) {
            return new FragmentInitTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_init_tag is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ym.chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder classes fill their maps in their static blocks the first time they are
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/act_init_tag_0", R.layout.act_init_tag);
      sKeys.put("layout/fragment_init_tag_0", R.layout.fragment_init_tag);
    }
  }
}
