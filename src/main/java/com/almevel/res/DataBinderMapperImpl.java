/*
 * Maps this module's layout resource ids and root view tags to binding objects for the data
 * binding runtime. A layout id is first turned by INTERNAL_LAYOUT_ID_LOOKUP into a local number
 * from 1 to 11. getDataBinder switches on that number, checks the root view's tag and builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup. collectDependencies lists the mappers of other modules, so layouts that
 * belong to them are resolved there. Adding a layout needs four matching entries: a constant, a
 * lookup put, a switch case and a tag map entry.
 */
package com.almevel.res;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.res.databinding.ResActivityNewResBindingImpl;
import com.almevel.res.databinding.ResActivityResCommentBindingImpl;
import com.almevel.res.databinding.ResActivityResCommentListBindingImpl;
import com.almevel.res.databinding.ResActivityResMoveBindingImpl;
import com.almevel.res.databinding.ResActivityResPreviewBindingImpl;
import com.almevel.res.databinding.ResActivityWkMusicListBindingImpl;
import com.almevel.res.databinding.ResActivityWkSettingBindingImpl;
import com.almevel.res.databinding.ResFragmentImageselect2BindingImpl;
import com.almevel.res.databinding.ResFragmentMineResBindingImpl;
import com.almevel.res.databinding.ResFragmentOfficialResBindingImpl;
import com.almevel.res.databinding.ResFragmentShareResBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * is kept for a layout that belongs to no binding here.
   */
  private static final int LAYOUT_RESACTIVITYNEWRES = 1;

  private static final int LAYOUT_RESACTIVITYRESCOMMENT = 2;

  private static final int LAYOUT_RESACTIVITYRESCOMMENTLIST = 3;

  private static final int LAYOUT_RESACTIVITYRESMOVE = 4;

  private static final int LAYOUT_RESACTIVITYRESPREVIEW = 5;

  private static final int LAYOUT_RESACTIVITYWKMUSICLIST = 6;

  private static final int LAYOUT_RESACTIVITYWKSETTING = 7;

  private static final int LAYOUT_RESFRAGMENTIMAGESELECT2 = 8;

  private static final int LAYOUT_RESFRAGMENTMINERES = 9;

  private static final int LAYOUT_RESFRAGMENTOFFICIALRES = 10;

  private static final int LAYOUT_RESFRAGMENTSHARERES = 11;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 11 matches the
   * eleven entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put ties one layout resource to its local number; a layout missing here makes
    // getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_activity_new_res, LAYOUT_RESACTIVITYNEWRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_activity_res_comment, LAYOUT_RESACTIVITYRESCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_activity_res_comment_list, LAYOUT_RESACTIVITYRESCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_activity_res_move, LAYOUT_RESACTIVITYRESMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_activity_res_preview, LAYOUT_RESACTIVITYRESPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_activity_wk_music_list, LAYOUT_RESACTIVITYWKMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_activity_wk_setting, LAYOUT_RESACTIVITYWKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_fragment_imageselect2, LAYOUT_RESFRAGMENTIMAGESELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_fragment_mine_res, LAYOUT_RESFRAGMENTMINERES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_fragment_official_res, LAYOUT_RESFRAGMENTOFFICIALRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_fragment_share_res, LAYOUT_RESFRAGMENTSHARERES);
  }

  /**
   * Returns a new binding for the root view of a layout from this module, or null when layoutId is
   * not in the lookup, which leaves it to another mapper. A known layout needs a non-null tag, or
   * a RuntimeException is thrown, and the tag must equal that layout's string, or an
   * IllegalArgumentException is thrown. For example, R.layout.res_activity_res_move looks up 4,
   * and a view tagged "layout/res_activity_res_move_0" yields a ResActivityResMoveBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not one of the eleven layouts here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so only an unknown id reaches the final
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_RESACTIVITYNEWRES: {
          if ("layout/res_activity_new_res_0".equals(tag)) {
            return new ResActivityNewResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_activity_new_res is invalid. Received: " + tag);
        }
        case  LAYOUT_RESACTIVITYRESCOMMENT: {
          if ("layout/res_activity_res_comment_0".equals(tag)) {
            return new ResActivityResCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_activity_res_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESACTIVITYRESCOMMENTLIST: {
          if ("layout/res_activity_res_comment_list_0".equals(tag)) {
            return new ResActivityResCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_activity_res_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RESACTIVITYRESMOVE: {
          if ("layout/res_activity_res_move_0".equals(tag)) {
            return new ResActivityResMoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_activity_res_move is invalid. Received: " + tag);
        }
        case  LAYOUT_RESACTIVITYRESPREVIEW: {
          if ("layout/res_activity_res_preview_0".equals(tag)) {
            return new ResActivityResPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_activity_res_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_RESACTIVITYWKMUSICLIST: {
          if ("layout/res_activity_wk_music_list_0".equals(tag)) {
            return new ResActivityWkMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_activity_wk_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RESACTIVITYWKSETTING: {
          if ("layout/res_activity_wk_setting_0".equals(tag)) {
            return new ResActivityWkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_activity_wk_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_RESFRAGMENTIMAGESELECT2: {
          if ("layout/res_fragment_imageselect2_0".equals(tag)) {
            return new ResFragmentImageselect2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_fragment_imageselect2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RESFRAGMENTMINERES: {
          if ("layout/res_fragment_mine_res_0".equals(tag)) {
            return new ResFragmentMineResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_fragment_mine_res is invalid. Received: " + tag);
        }
        case  LAYOUT_RESFRAGMENTOFFICIALRES: {
          if ("layout/res_fragment_official_res_0".equals(tag)) {
            return new ResFragmentOfficialResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_fragment_official_res is invalid. Received: " + tag);
        }
        case  LAYOUT_RESFRAGMENTSHARERES: {
          if ("layout/res_fragment_share_res_0".equals(tag)) {
            return new ResFragmentShareResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_fragment_share_res is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts whose root is several views. Null or empty input gives null. For a known
   * layout the first view must carry a tag, or a RuntimeException is thrown; after that null is
   * returned in every case, because no layout here is bound from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Turns a root view tag back into its layout id through InnerLayoutIdLookup; a null or unknown
   * tag gives 0. For example, "layout/res_fragment_mine_res_0" gives
   * R.layout.res_fragment_mine_res.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. Only id 0 is present, mapped to "_all", and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules this one uses, so their bindings are found through
   * them; the capacity of 6 matches the six entries added. Each call makes a new instance of each
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.almevel.base.DataBinderMapperImpl());
    result.add(new com.almevel.comm.DataBinderMapperImpl());
    result.add(new com.almevel.mumuview.DataBinderMapperImpl());
    result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to names and is filled once, when the class is first used; the
   * private constructor keeps it from being instantiated.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to R.layout ids, the reverse of the checks in getDataBinder; each key must
   * equal the tag string compared in the matching switch case.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/res_activity_new_res_0", R.layout.res_activity_new_res);
      sKeys.put("layout/res_activity_res_comment_0", R.layout.res_activity_res_comment);
      sKeys.put("layout/res_activity_res_comment_list_0", R.layout.res_activity_res_comment_list);
      sKeys.put("layout/res_activity_res_move_0", R.layout.res_activity_res_move);
      sKeys.put("layout/res_activity_res_preview_0", R.layout.res_activity_res_preview);
      sKeys.put("layout/res_activity_wk_music_list_0", R.layout.res_activity_wk_music_list);
      sKeys.put("layout/res_activity_wk_setting_0", R.layout.res_activity_wk_setting);
      sKeys.put("layout/res_fragment_imageselect2_0", R.layout.res_fragment_imageselect2);
      sKeys.put("layout/res_fragment_mine_res_0", R.layout.res_fragment_mine_res);
      sKeys.put("layout/res_fragment_official_res_0", R.layout.res_fragment_official_res);
      sKeys.put("layout/res_fragment_share_res_0", R.layout.res_fragment_share_res);
    }

    private InnerLayoutIdLookup() {}
  }
}
