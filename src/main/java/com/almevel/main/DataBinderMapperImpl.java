/*
 * Builds the generated ViewDataBinding objects for this module's twenty layouts from an inflated
 * root view, and answers the reverse lookups the data binding runtime needs. A static
 * SparseIntArray turns each R.layout id into a local code from 1 to 20. getDataBinder switches on
 * that code, checks the root view's tag string, and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id through LayoutIds, and
 * convertBrIdToString turns a variable id into its name through BindingVariables.
 * collectDependencies names the mappers of the other modules and libraries, so layouts unknown
 * here can be resolved by them.
 */
package com.almevel.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.databinding.MainActivityGuideBindingImpl;
import com.almevel.main.databinding.MainActivityLoginBindingImpl;
import com.almevel.main.databinding.MainActivityMainBindingImpl;
import com.almevel.main.databinding.MainActivityMessageDetailBindingImpl;
import com.almevel.main.databinding.MainActivityMineClassBindingImpl;
import com.almevel.main.databinding.MainActivityMineSubjectBindingImpl;
import com.almevel.main.databinding.MainActivityMyClassBindingImpl;
import com.almevel.main.databinding.MainActivityMySubjectHomeBindingImpl;
import com.almevel.main.databinding.MainActivityTdcloginBindingImpl;
import com.almevel.main.databinding.MainActivityTeacherClassContactsBindingImpl;
import com.almevel.main.databinding.MainActivityTeacherClassManageBindingImpl;
import com.almevel.main.databinding.MainFragmentClasscontacts1BindingImpl;
import com.almevel.main.databinding.MainFragmentClasscontacts2StuBindingImpl;
import com.almevel.main.databinding.MainFragmentClasscontacts2TeaBindingImpl;
import com.almevel.main.databinding.MainFragmentHomeStudentBindingImpl;
import com.almevel.main.databinding.MainFragmentHomeTeacherBindingImpl;
import com.almevel.main.databinding.MainFragmentHomeTeacherLuchuanBindingImpl;
import com.almevel.main.databinding.MainFragmentMsgBindingImpl;
import com.almevel.main.databinding.MainItemHomeClassBindingImpl;
import com.almevel.main.databinding.MainLayoutSubjectPageviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

    /**
     * Holds no instance state, only static tables filled once when the class loads, so every
     * instance answers the same way and the methods here only read those tables.
     */
    public class DataBinderMapperImpl extends DataBinderMapper {
        /**
         * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
         * getDataBinder relies on a code of 0 meaning the layout does not belong to this module.
         */
        private static final int LAYOUT_ACTIVITY_GUIDE = 1;
        private static final int LAYOUT_ACTIVITY_LOGIN = 2;
        private static final int LAYOUT_ACTIVITY_MAIN = 3;
        private static final int LAYOUT_ACTIVITY_MESSAGE_DETAIL = 4;
        private static final int LAYOUT_ACTIVITY_MINE_CLASS = 5;
        private static final int LAYOUT_ACTIVITY_MINE_SUBJECT = 6;
        private static final int LAYOUT_ACTIVITY_MY_CLASS = 7;
        private static final int LAYOUT_ACTIVITY_MY_SUBJECT_HOME = 8;
        private static final int LAYOUT_ACTIVITY_TDCLOGIN = 9;
        private static final int LAYOUT_ACTIVITY_TEACHER_CLASS_CONTACTS = 10;
        private static final int LAYOUT_ACTIVITY_TEACHER_CLASS_MANAGE = 11;
        private static final int LAYOUT_FRAGMENT_CLASSCONTACTS1 = 12;
        private static final int LAYOUT_FRAGMENT_CLASSCONTACTS2_STU = 13;
        private static final int LAYOUT_FRAGMENT_CLASSCONTACTS2_TEA = 14;
        private static final int LAYOUT_FRAGMENT_HOME_STUDENT = 15;
        private static final int LAYOUT_FRAGMENT_HOME_TEACHER = 16;
        private static final int LAYOUT_FRAGMENT_HOME_TEACHER_LUCHUAN = 17;
        private static final int LAYOUT_FRAGMENT_MSG = 18;
        private static final int LAYOUT_ITEM_HOME_CLASS = 19;
        private static final int LAYOUT_SUBJECT_PAGEVIEW = 20;

        /**
         * Keyed by R.layout id, valued by the local codes above. The initial capacity of 20
         * matches the twenty entries put in the static block, so the array does not need to grow.
         */
        private static final SparseIntArray layoutCodes = new SparseIntArray(20);

        static {
            // Each layout is registered once here. A new layout needs three matching edits: an
            // entry here, a case in the switch of getDataBinder, and a tag entry in LayoutIds.
            // Without the entry here, getDataBinder returns null for that layout, and without the
            // case it also falls through to null.
            layoutCodes.put(R.layout.main_activity_guide, LAYOUT_ACTIVITY_GUIDE);
            layoutCodes.put(R.layout.main_activity_login, LAYOUT_ACTIVITY_LOGIN);
            layoutCodes.put(R.layout.main_activity_main, LAYOUT_ACTIVITY_MAIN);
            layoutCodes.put(R.layout.main_activity_message_detail, LAYOUT_ACTIVITY_MESSAGE_DETAIL);
            layoutCodes.put(R.layout.main_activity_mine_class, LAYOUT_ACTIVITY_MINE_CLASS);
            layoutCodes.put(R.layout.main_activity_mine_subject, LAYOUT_ACTIVITY_MINE_SUBJECT);
            layoutCodes.put(R.layout.main_activity_my_class, LAYOUT_ACTIVITY_MY_CLASS);
            layoutCodes.put(R.layout.main_activity_my_subject_home, LAYOUT_ACTIVITY_MY_SUBJECT_HOME);
            layoutCodes.put(R.layout.main_activity_tdclogin, LAYOUT_ACTIVITY_TDCLOGIN);
            layoutCodes.put(R.layout.main_activity_teacher_class_contacts, LAYOUT_ACTIVITY_TEACHER_CLASS_CONTACTS);
            layoutCodes.put(R.layout.main_activity_teacher_class_manage, LAYOUT_ACTIVITY_TEACHER_CLASS_MANAGE);
            layoutCodes.put(R.layout.main_fragment_classcontacts1, LAYOUT_FRAGMENT_CLASSCONTACTS1);
            layoutCodes.put(R.layout.main_fragment_classcontacts2_stu, LAYOUT_FRAGMENT_CLASSCONTACTS2_STU);
            layoutCodes.put(R.layout.main_fragment_classcontacts2_tea, LAYOUT_FRAGMENT_CLASSCONTACTS2_TEA);
            layoutCodes.put(R.layout.main_fragment_home_student, LAYOUT_FRAGMENT_HOME_STUDENT);
            layoutCodes.put(R.layout.main_fragment_home_teacher, LAYOUT_FRAGMENT_HOME_TEACHER);
            layoutCodes.put(R.layout.main_fragment_home_teacher_luchuan, LAYOUT_FRAGMENT_HOME_TEACHER_LUCHUAN);
            layoutCodes.put(R.layout.main_fragment_msg, LAYOUT_FRAGMENT_MSG);
            layoutCodes.put(R.layout.main_item_home_class, LAYOUT_ITEM_HOME_CLASS);
            layoutCodes.put(R.layout.main_layout_subject_pageview, LAYOUT_SUBJECT_PAGEVIEW);
        }

        @Override
        public List<DataBinderMapper> collectDependencies() {
            // The capacity of 8 equals the number of mappers added below. Each call builds new
            // mapper instances rather than reusing shared ones.
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
            // Besides the androidx base adapters, the list names one third-party adapter library
            // and several sibling modules. These are the mappers that can handle layouts this
            // class does not know.
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            result.add(new com.chad.library.DataBinderMapperImpl());
            result.add(new com.almevel.base.DataBinderMapperImpl());
            result.add(new com.almevel.comm.DataBinderMapperImpl());
            result.add(new com.almevel.lib_liveplayer.DataBinderMapperImpl());
            result.add(new com.almevel.mumuview.DataBinderMapperImpl());
            result.add(new com.almevel.tbs.online.DataBinderMapperImpl());
            result.add(new net.zoneland.x.bpm.mobile.v1.zoneXBPM.DataBinderMapperImpl());
            return result;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Translates the resource id into a local code. For example,
            // R.layout.main_fragment_msg gives 18 and reaches the LAYOUT_FRAGMENT_MSG case, while
            // an id from another module gives 0, skips the whole block and returns null.
            int localizedLayoutId = layoutCodes.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only the root view's tag is read. A null tag means the view was not inflated
                // from a data binding layout, and for a known layout this throws instead of
                // returning null.
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The switch has no default branch. layoutCodes holds only the codes 1 to 20, and
                // each has a case below, so once inside the block every path either returns a
                // binding or throws.
                switch(localizedLayoutId) {
                    case  LAYOUT_ACTIVITY_GUIDE: {
                        // The tag must equal the string "layout/<layout name>_0" exactly; any
                        // other non-null tag throws an IllegalArgumentException naming the layout
                        // and echoing the received tag. Every case below follows this same
                        // pattern, and each string must match the key used for that layout in
                        // LayoutIds.
                        if ("layout/main_activity_guide_0".equals(tag)) {
                            return new MainActivityGuideBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_LOGIN: {
                        if ("layout/main_activity_login_0".equals(tag)) {
                            return new MainActivityLoginBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_login is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_MAIN: {
                        if ("layout/main_activity_main_0".equals(tag)) {
                            return new MainActivityMainBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_MESSAGE_DETAIL: {
                        if ("layout/main_activity_message_detail_0".equals(tag)) {
                            return new MainActivityMessageDetailBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_message_detail is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_MINE_CLASS: {
                        if ("layout/main_activity_mine_class_0".equals(tag)) {
                            return new MainActivityMineClassBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_mine_class is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_MINE_SUBJECT: {
                        if ("layout/main_activity_mine_subject_0".equals(tag)) {
                            return new MainActivityMineSubjectBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_mine_subject is invalid. Received: " + tag);
                    }
                    // The mine_class and my_class layouts, and the mine_subject and
                    // my_subject_home layouts, are separate layouts with separate codes and
                    // binding classes. Each check compares against its own tag string.
                    case  LAYOUT_ACTIVITY_MY_CLASS: {
                        if ("layout/main_activity_my_class_0".equals(tag)) {
                            return new MainActivityMyClassBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_my_class is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_MY_SUBJECT_HOME: {
                        if ("layout/main_activity_my_subject_home_0".equals(tag)) {
                            return new MainActivityMySubjectHomeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_my_subject_home is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_TDCLOGIN: {
                        if ("layout/main_activity_tdclogin_0".equals(tag)) {
                            return new MainActivityTdcloginBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_tdclogin is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_TEACHER_CLASS_CONTACTS: {
                        if ("layout/main_activity_teacher_class_contacts_0".equals(tag)) {
                            return new MainActivityTeacherClassContactsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_teacher_class_contacts is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ACTIVITY_TEACHER_CLASS_MANAGE: {
                        if ("layout/main_activity_teacher_class_manage_0".equals(tag)) {
                            return new MainActivityTeacherClassManageBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_activity_teacher_class_manage is invalid. Received: " + tag);
                    }
                    // The three classcontacts layouts are distinguished only by their tags and
                    // codes (12, 13 and 14). A view tagged for the stu variant reaching the tea
                    // case throws rather than being bound with the wrong class.
                    case  LAYOUT_FRAGMENT_CLASSCONTACTS1: {
                        if ("layout/main_fragment_classcontacts1_0".equals(tag)) {
                            return new MainFragmentClasscontacts1BindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment_classcontacts1 is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENT_CLASSCONTACTS2_STU: {
                        if ("layout/main_fragment_classcontacts2_stu_0".equals(tag)) {
                            return new MainFragmentClasscontacts2StuBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment_classcontacts2_stu is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENT_CLASSCONTACTS2_TEA: {
                        if ("layout/main_fragment_classcontacts2_tea_0".equals(tag)) {
                            return new MainFragmentClasscontacts2TeaBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment_classcontacts2_tea is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENT_HOME_STUDENT: {
                        if ("layout/main_fragment_home_student_0".equals(tag)) {
                            return new MainFragmentHomeStudentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment_home_student is invalid. Received: " + tag);
                    }
                    // Codes 16 and 17 are two distinct teacher home layouts. The _luchuan one has
                    // its own binding class, so swapping their tags or codes would bind a view
                    // with fields from the other layout.
                    case  LAYOUT_FRAGMENT_HOME_TEACHER: {
                        if ("layout/main_fragment_home_teacher_0".equals(tag)) {
                            return new MainFragmentHomeTeacherBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment_home_teacher is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENT_HOME_TEACHER_LUCHUAN: {
                        if ("layout/main_fragment_home_teacher_luchuan_0".equals(tag)) {
                            return new MainFragmentHomeTeacherLuchuanBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment_home_teacher_luchuan is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENT_MSG: {
                        if ("layout/main_fragment_msg_0".equals(tag)) {
                            return new MainFragmentMsgBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment_msg is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEM_HOME_CLASS: {
                        if ("layout/main_item_home_class_0".equals(tag)) {
                            return new MainItemHomeClassBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_item_home_class is invalid. Received: " + tag);
                    }
                    // This is the last case, code 20. Its tag string keeps the full layout name
                    // main_layout_subject_pageview, even though the constant drops the word LAYOUT
                    // from the middle.
                    case  LAYOUT_SUBJECT_PAGEVIEW: {
                        if ("layout/main_layout_subject_pageview_0".equals(tag)) {
                            return new MainLayoutSubjectPageviewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_layout_subject_pageview is invalid. Received: " + tag);
                    }
                }
            }
            // Returning null rather than throwing for an unknown layout lets a mapper that
            // combines several modules move on and try the dependencies listed in
            // collectDependencies.
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // A null or empty array returns null before any lookup. This guard is what keeps
            // views[0] below from throwing an index or null-pointer exception.
            if(views == null || views.length == 0) {
                return null;
            }
            // For a known layout, only the first view's tag is checked. After that check the
            // method returns null for every layout here, so none of these bindings is built from
            // an array of root views; the single-view overload is the one that constructs them.
            int localizedLayoutId = layoutCodes.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // A null tag yields 0, the same value returned for an unknown tag below, so callers
            // cannot tell the two cases apart.
            if (tag == null) {
                return 0;
            }
            // HashMap.get returns null for a missing key. That null is checked before unboxing,
            // because unboxing it would throw a NullPointerException. For example,
            // "layout/main_fragment_msg_0" gives R.layout.main_fragment_msg, and "layout/other_0"
            // gives 0.
            Integer tmpVal = LayoutIds.layoutIdByTag.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }

        @Override
        public String convertBrIdToString(int localId) {
            // SparseArray.get returns null for any id other than 0 to 3, and that null is passed
            // straight to the caller. For example, 2 gives "user" and 7 gives null.
            String tmpVal = BindingVariables.variableNames.get(localId);
            return tmpVal;
        }

        /**
         * Inverse of the tag checks in getDataBinder: it maps the same twenty tag strings back to
         * their R.layout ids. The private constructor means it is only a holder for the static
         * map.
         */
        public static class LayoutIds {
            private LayoutIds() {}
            /**
             * The map is public and its reference is final, but its contents are filled only by
             * the static block below. The capacity of 20 fits the twenty tags.
             */
            public final static HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(20);
            static {
                // Every key here must be spelled exactly like the string compared in the matching
                // case of getDataBinder. A mismatch makes getLayoutId return 0 for a tag that
                // getDataBinder would accept.
                layoutIdByTag.put("layout/main_activity_guide_0", R.layout.main_activity_guide);
                layoutIdByTag.put("layout/main_activity_login_0", R.layout.main_activity_login);
                layoutIdByTag.put("layout/main_activity_main_0", R.layout.main_activity_main);
                layoutIdByTag.put("layout/main_activity_message_detail_0", R.layout.main_activity_message_detail);
                layoutIdByTag.put("layout/main_activity_mine_class_0", R.layout.main_activity_mine_class);
                layoutIdByTag.put("layout/main_activity_mine_subject_0", R.layout.main_activity_mine_subject);
                layoutIdByTag.put("layout/main_activity_my_class_0", R.layout.main_activity_my_class);
                layoutIdByTag.put("layout/main_activity_my_subject_home_0", R.layout.main_activity_my_subject_home);
                layoutIdByTag.put("layout/main_activity_tdclogin_0", R.layout.main_activity_tdclogin);
                layoutIdByTag.put("layout/main_activity_teacher_class_contacts_0", R.layout.main_activity_teacher_class_contacts);
                layoutIdByTag.put("layout/main_activity_teacher_class_manage_0", R.layout.main_activity_teacher_class_manage);
                layoutIdByTag.put("layout/main_fragment_classcontacts1_0", R.layout.main_fragment_classcontacts1);
                layoutIdByTag.put("layout/main_fragment_classcontacts2_stu_0", R.layout.main_fragment_classcontacts2_stu);
                layoutIdByTag.put("layout/main_fragment_classcontacts2_tea_0", R.layout.main_fragment_classcontacts2_tea);
                layoutIdByTag.put("layout/main_fragment_home_student_0", R.layout.main_fragment_home_student);
                layoutIdByTag.put("layout/main_fragment_home_teacher_0", R.layout.main_fragment_home_teacher);
                layoutIdByTag.put("layout/main_fragment_home_teacher_luchuan_0", R.layout.main_fragment_home_teacher_luchuan);
                layoutIdByTag.put("layout/main_fragment_msg_0", R.layout.main_fragment_msg);
                layoutIdByTag.put("layout/main_item_home_class_0", R.layout.main_item_home_class);
                layoutIdByTag.put("layout/main_layout_subject_pageview_0", R.layout.main_layout_subject_pageview);
            }
        }

        /**
         * Maps the small integer ids of binding variables to their names, for convertBrIdToString.
         * The private constructor keeps it a static holder, and the capacity of 4 matches its four
         * entries.
         */
        public static class BindingVariables {
            private BindingVariables() {}
            public static final SparseArray<String> variableNames = new SparseArray<String>(4);
            static {
                // Id 0, "_all", is the data binding library's id that stands for all properties at
                // once. Ids 1 to 3 name the variables used by this module's layouts.
                variableNames.put(0, "_all");
                variableNames.put(1, "classBean");
                variableNames.put(2, "user");
                variableNames.put(3, "viewmodel");
            }
        }
    }
