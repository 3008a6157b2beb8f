/*
 * Turns a layout resource id, plus the tag on an inflated root view, into the binding object for
 * one of this module's layouts. It also answers the reverse lookups that the data binding runtime
 * asks of a mapper. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant that selects a switch case. Inside that case the root view's tag string picks which
 * binding class to build, so one layout with several screen-width variants can yield different
 * classes. getLayoutId runs the other direction, from tag to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. Every table is static and filled once in a static initializer, so after class
 * load the methods share only read-only state.
 */
package com.almevel.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.databinding.MineActivityAboutBindingImpl;
import com.almevel.mine.databinding.MineActivityConfigChangePhoneBindingImpl;
import com.almevel.mine.databinding.MineActivityConfigChangePwdBindingImpl;
import com.almevel.mine.databinding.MineActivityConfigMainBindingImpl;
import com.almevel.mine.databinding.MineActivityForgotPwdVerificationBindingImpl;
import com.almevel.mine.databinding.MineActivityForgotPwdchangeBindingImpl;
import com.almevel.mine.databinding.MineActivityForgotPwdmainBindingImpl;
import com.almevel.mine.databinding.MineActivityForgotPwdmodeChooseBindingImpl;
import com.almevel.mine.databinding.MineActivityForgotSuccessBindingImpl;
import com.almevel.mine.databinding.MineActivityLogoutBindingImpl;
import com.almevel.mine.databinding.MineActivityMyDownLoadingBindingImpl;
import com.almevel.mine.databinding.MineActivityPadPersonalBindingImpl;
import com.almevel.mine.databinding.MineActivityPadPersonalBindingSw480dpImpl;
import com.almevel.mine.databinding.MineActivityPadPersonalBindingSw720dpImpl;
import com.almevel.mine.databinding.MineActivityPersonalDetailsBindingImpl;
import com.almevel.mine.databinding.MineActivitySafetyBindingImpl;
import com.almevel.mine.databinding.MineActivityTeacherAddClassBindingImpl;
import com.almevel.mine.databinding.MineActivityTeacherAddSubjectBindingImpl;
import com.almevel.mine.databinding.MineDialogRevokeLayoutBindingImpl;
import com.almevel.mine.databinding.MineFragmentApplicationsBindingImpl;
import com.almevel.mine.databinding.MineFragmentBlankBindingImpl;
import com.almevel.mine.databinding.MineFragmentPadPersonalAboutBindingImpl;
import com.almevel.mine.databinding.MineFragmentPadPersonalAboutBindingSw480dpImpl;
import com.almevel.mine.databinding.MineFragmentPadPersonalAboutBindingSw720dpImpl;
import com.almevel.mine.databinding.MineFragmentPersonalDetailsBindingImpl;
import com.almevel.mine.databinding.MineFragmentTeacherSetClassBindingImpl;
import com.almevel.mine.databinding.MineFragmentTeacherSetSubjectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; collectDependencies lists the mappers of the modules it
 * depends on, for layouts it does not handle itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants run from 1 to 23 without gaps and 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as a layout that is
   * not handled here. Adding a layout takes a new constant, a put in the static block, a switch
   * case, and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCONFIGCHANGEPHONE = 2;

  private static final int LAYOUT_ACTIVITYCONFIGCHANGEPWD = 3;

  private static final int LAYOUT_ACTIVITYCONFIGMAIN = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPWDVERIFICATION = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPWDCHANGE = 6;

  private static final int LAYOUT_ACTIVITYFORGOTPWDMAIN = 7;

  private static final int LAYOUT_ACTIVITYFORGOTPWDMODECHOOSE = 8;

  private static final int LAYOUT_ACTIVITYFORGOTSUCCESS = 9;

  private static final int LAYOUT_ACTIVITYLOGOUT = 10;

  private static final int LAYOUT_ACTIVITYMYDOWNLOADING = 11;

  private static final int LAYOUT_ACTIVITYPADPERSONAL = 12;

  private static final int LAYOUT_ACTIVITYPERSONALDETAILS = 13;

  private static final int LAYOUT_ACTIVITYSAFETY = 14;

  private static final int LAYOUT_ACTIVITYTEACHERADDCLASS = 15;

  private static final int LAYOUT_ACTIVITYTEACHERADDSUBJECT = 16;

  private static final int LAYOUT_DIALOGREVOKE = 17;

  private static final int LAYOUT_FRAGMENTAPPLICATIONS = 18;

  private static final int LAYOUT_FRAGMENTBLANK = 19;

  private static final int LAYOUT_FRAGMENTPADPERSONALABOUT = 20;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILS = 21;

  private static final int LAYOUT_FRAGMENTTEACHERSETCLASS = 22;

  private static final int LAYOUT_FRAGMENTTEACHERSETSUBJECT = 23;

  /**
   * Keys are R.layout ids and values are the local constants above; capacity 23 matches the 23
   * puts below, one per layout, because width-qualified variants share their base layout's id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout appears once here even when it has sw480dp or sw720dp variants; the variant is
    // chosen later from the view's tag, not from the id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_config_change_phone, LAYOUT_ACTIVITYCONFIGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_config_change_pwd, LAYOUT_ACTIVITYCONFIGCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_config_main, LAYOUT_ACTIVITYCONFIGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_forgot_pwd_verification, LAYOUT_ACTIVITYFORGOTPWDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_forgot_pwdchange, LAYOUT_ACTIVITYFORGOTPWDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_forgot_pwdmain, LAYOUT_ACTIVITYFORGOTPWDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_forgot_pwdmode_choose, LAYOUT_ACTIVITYFORGOTPWDMODECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_forgot_success, LAYOUT_ACTIVITYFORGOTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_my_down_loading, LAYOUT_ACTIVITYMYDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_pad_personal, LAYOUT_ACTIVITYPADPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_personal_details, LAYOUT_ACTIVITYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_safety, LAYOUT_ACTIVITYSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_teacher_add_class, LAYOUT_ACTIVITYTEACHERADDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_activity_teacher_add_subject, LAYOUT_ACTIVITYTEACHERADDSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_dialog_revoke_layout, LAYOUT_DIALOGREVOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_fragment_applications, LAYOUT_FRAGMENTAPPLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_fragment_pad_personal_about, LAYOUT_FRAGMENTPADPERSONALABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_fragment_personal_details, LAYOUT_FRAGMENTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_fragment_teacher_set_class, LAYOUT_FRAGMENTTEACHERSETCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almevel.mine.R.layout.mine_fragment_teacher_set_subject, LAYOUT_FRAGMENTTEACHERSETSUBJECT);
  }

  /**
   * Builds a new list of seven fresh mapper instances on every call, one per dependency, starting
   * with the base-adapters mapper from the data binding library; the initial capacity of 7 matches
   * the seven add calls, and list order follows their order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.almevel.base.DataBinderMapperImpl());
    result.add(new com.almevel.comm.DataBinderMapperImpl());
    result.add(new com.almevel.mumuview.DataBinderMapperImpl());
    result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
    result.add(new net.zoneland.x.bpm.mobile.v1.zoneXBPM.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module looks up as 0, the check below fails, and the method returns null
    // without touching the view. Example: R.layout.mine_activity_logout maps to 10 and reaches the
    // LAYOUT_ACTIVITYLOGOUT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here; a view inflated from one of
      // these layouts without a tag is an error, not a skip.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no value from 1 to 23 falls out of the
      // switch; the final return null is reached only for ids the lookup does not know.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Tags have the form resource folder, slash, layout name, then _0. Calling equals on the
          // literal means a non-String tag simply fails the match and falls through to the
          // exception.
          if ("layout/mine_activity_about_0".equals(tag)) {
            return new MineActivityAboutBindingImpl(component, view);
          }
          // A mismatched tag means the view came from some other layout, so binding over it would
          // wire the wrong child views; the message names the expected layout and the tag
          // received.
          throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGCHANGEPHONE: {
          if ("layout/mine_activity_config_change_phone_0".equals(tag)) {
            return new MineActivityConfigChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_config_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGCHANGEPWD: {
          if ("layout/mine_activity_config_change_pwd_0".equals(tag)) {
            return new MineActivityConfigChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_config_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGMAIN: {
          if ("layout/mine_activity_config_main_0".equals(tag)) {
            return new MineActivityConfigMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_config_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPWDVERIFICATION: {
          if ("layout/mine_activity_forgot_pwd_verification_0".equals(tag)) {
            return new MineActivityForgotPwdVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_forgot_pwd_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPWDCHANGE: {
          if ("layout/mine_activity_forgot_pwdchange_0".equals(tag)) {
            return new MineActivityForgotPwdchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_forgot_pwdchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPWDMAIN: {
          if ("layout/mine_activity_forgot_pwdmain_0".equals(tag)) {
            return new MineActivityForgotPwdmainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_forgot_pwdmain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPWDMODECHOOSE: {
          if ("layout/mine_activity_forgot_pwdmode_choose_0".equals(tag)) {
            return new MineActivityForgotPwdmodeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_forgot_pwdmode_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTSUCCESS: {
          if ("layout/mine_activity_forgot_success_0".equals(tag)) {
            return new MineActivityForgotSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_forgot_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/mine_activity_logout_0".equals(tag)) {
            return new MineActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDOWNLOADING: {
          if ("layout/mine_activity_my_down_loading_0".equals(tag)) {
            return new MineActivityMyDownLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_my_down_loading is invalid. Received: " + tag);
        }
        // This layout has three variants, and the tag's folder prefix chooses among them. Example:
        // tag "layout-sw720dp/mine_activity_pad_personal_0" fails the first two tests and returns
        // MineActivityPadPersonalBindingSw720dpImpl.
        case  LAYOUT_ACTIVITYPADPERSONAL: {
          if ("layout/mine_activity_pad_personal_0".equals(tag)) {
            return new MineActivityPadPersonalBindingImpl(component, view);
          }
          // Each test compares an exact string, so at most one can match and the order of these
          // checks changes no result.
          if ("layout-sw480dp/mine_activity_pad_personal_0".equals(tag)) {
            return new MineActivityPadPersonalBindingSw480dpImpl(component, view);
          }
          if ("layout-sw720dp/mine_activity_pad_personal_0".equals(tag)) {
            return new MineActivityPadPersonalBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_pad_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDETAILS: {
          if ("layout/mine_activity_personal_details_0".equals(tag)) {
            return new MineActivityPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFETY: {
          if ("layout/mine_activity_safety_0".equals(tag)) {
            return new MineActivitySafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERADDCLASS: {
          if ("layout/mine_activity_teacher_add_class_0".equals(tag)) {
            return new MineActivityTeacherAddClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teacher_add_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERADDSUBJECT: {
          if ("layout/mine_activity_teacher_add_subject_0".equals(tag)) {
            return new MineActivityTeacherAddSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teacher_add_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVOKE: {
          if ("layout/mine_dialog_revoke_layout_0".equals(tag)) {
            return new MineDialogRevokeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_revoke_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONS: {
          if ("layout/mine_fragment_applications_0".equals(tag)) {
            return new MineFragmentApplicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_applications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/mine_fragment_blank_0".equals(tag)) {
            return new MineFragmentBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_blank is invalid. Received: " + tag);
        }
        // Same three-way choice as the pad personal activity. Here the sw720dp test comes before
        // sw480dp, and since the strings are exact this order gives the same results.
        case  LAYOUT_FRAGMENTPADPERSONALABOUT: {
          if ("layout/mine_fragment_pad_personal_about_0".equals(tag)) {
            return new MineFragmentPadPersonalAboutBindingImpl(component, view);
          }
          if ("layout-sw720dp/mine_fragment_pad_personal_about_0".equals(tag)) {
            return new MineFragmentPadPersonalAboutBindingSw720dpImpl(component, view);
          }
          if ("layout-sw480dp/mine_fragment_pad_personal_about_0".equals(tag)) {
            return new MineFragmentPadPersonalAboutBindingSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_pad_personal_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDETAILS: {
          if ("layout/mine_fragment_personal_details_0".equals(tag)) {
            return new MineFragmentPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERSETCLASS: {
          if ("layout/mine_fragment_teacher_set_class_0".equals(tag)) {
            return new MineFragmentTeacherSetClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_teacher_set_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERSETSUBJECT: {
          if ("layout/mine_fragment_teacher_set_subject_0".equals(tag)) {
            return new MineFragmentTeacherSetSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_teacher_set_subject is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Overload for layouts whose inflated content is an array of root views rather than a single
   * root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked, and a missing tag throws. No case
    // builds a binding here, so every path that does not throw returns null.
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
   * Reverse of the tag checks in getDataBinder: it maps a root-view tag to its R.layout id, with 0
   * standing for unknown, the same value SparseIntArray gives for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // All three tags of a width-qualified layout resolve to the same id. Example:
    // "layout-sw480dp/mine_fragment_pad_personal_about_0" gives
    // R.layout.mine_fragment_pad_personal_about.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns 0 instead of auto-unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding id; ids outside 0 to 9 return null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Binding resource ids mapped to their variable names.
  public static class InnerBrLookup {
    /**
     * Capacity 10 equals the ten entries put below: ids 0 through 9, with the names after "_all"
     * in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all", kept apart from every named variable that follows it.
      sKeys.put(0, "_all");
      sKeys.put(1, "book");
      sKeys.put(2, "changePwd");
      sKeys.put(3, "material");
      sKeys.put(4, "period");
      sKeys.put(5, "subject");
      sKeys.put(6, "subjectBean");
      sKeys.put(7, "user");
      sKeys.put(8, "userDetail");
      sKeys.put(9, "viewmodel");
    }

    /**
     * Private constructor: the class only holds its static table and is not meant to be
     * instantiated.
     */
    private InnerBrLookup() {}
  }

  // Layout tags mapped to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 27 equals the 27 tags put below: one per layout for all 23 layouts, plus an sw480dp
     * and an sw720dp tag for each of the two layouts that have width variants.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/mine_activity_about_0", com.almevel.mine.R.layout.mine_activity_about);
      sKeys.put("layout/mine_activity_config_change_phone_0", com.almevel.mine.R.layout.mine_activity_config_change_phone);
      sKeys.put("layout/mine_activity_config_change_pwd_0", com.almevel.mine.R.layout.mine_activity_config_change_pwd);
      sKeys.put("layout/mine_activity_config_main_0", com.almevel.mine.R.layout.mine_activity_config_main);
      sKeys.put("layout/mine_activity_forgot_pwd_verification_0", com.almevel.mine.R.layout.mine_activity_forgot_pwd_verification);
      sKeys.put("layout/mine_activity_forgot_pwdchange_0", com.almevel.mine.R.layout.mine_activity_forgot_pwdchange);
      sKeys.put("layout/mine_activity_forgot_pwdmain_0", com.almevel.mine.R.layout.mine_activity_forgot_pwdmain);
      sKeys.put("layout/mine_activity_forgot_pwdmode_choose_0", com.almevel.mine.R.layout.mine_activity_forgot_pwdmode_choose);
      sKeys.put("layout/mine_activity_forgot_success_0", com.almevel.mine.R.layout.mine_activity_forgot_success);
      sKeys.put("layout/mine_activity_logout_0", com.almevel.mine.R.layout.mine_activity_logout);
      sKeys.put("layout/mine_activity_my_down_loading_0", com.almevel.mine.R.layout.mine_activity_my_down_loading);
      sKeys.put("layout/mine_activity_pad_personal_0", com.almevel.mine.R.layout.mine_activity_pad_personal);
      // Variant tags map back to the base layout id, because that is the key getDataBinder
      // expects; there, the folder prefix in the tag selects the variant class.
      sKeys.put("layout-sw480dp/mine_activity_pad_personal_0", com.almevel.mine.R.layout.mine_activity_pad_personal);
      sKeys.put("layout-sw720dp/mine_activity_pad_personal_0", com.almevel.mine.R.layout.mine_activity_pad_personal);
      sKeys.put("layout/mine_activity_personal_details_0", com.almevel.mine.R.layout.mine_activity_personal_details);
      sKeys.put("layout/mine_activity_safety_0", com.almevel.mine.R.layout.mine_activity_safety);
      sKeys.put("layout/mine_activity_teacher_add_class_0", com.almevel.mine.R.layout.mine_activity_teacher_add_class);
      sKeys.put("layout/mine_activity_teacher_add_subject_0", com.almevel.mine.R.layout.mine_activity_teacher_add_subject);
      sKeys.put("layout/mine_dialog_revoke_layout_0", com.almevel.mine.R.layout.mine_dialog_revoke_layout);
      sKeys.put("layout/mine_fragment_applications_0", com.almevel.mine.R.layout.mine_fragment_applications);
      sKeys.put("layout/mine_fragment_blank_0", com.almevel.mine.R.layout.mine_fragment_blank);
      sKeys.put("layout/mine_fragment_pad_personal_about_0", com.almevel.mine.R.layout.mine_fragment_pad_personal_about);
      // Same rule for the about fragment: both width-qualified tags resolve to the base layout's
      // id.
      sKeys.put("layout-sw720dp/mine_fragment_pad_personal_about_0", com.almevel.mine.R.layout.mine_fragment_pad_personal_about);
      sKeys.put("layout-sw480dp/mine_fragment_pad_personal_about_0", com.almevel.mine.R.layout.mine_fragment_pad_personal_about);
      sKeys.put("layout/mine_fragment_personal_details_0", com.almevel.mine.R.layout.mine_fragment_personal_details);
      sKeys.put("layout/mine_fragment_teacher_set_class_0", com.almevel.mine.R.layout.mine_fragment_teacher_set_class);
      sKeys.put("layout/mine_fragment_teacher_set_subject_0", com.almevel.mine.R.layout.mine_fragment_teacher_set_subject);
    }

    /**
     * Same private-constructor rule as InnerBrLookup: only the static table is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
