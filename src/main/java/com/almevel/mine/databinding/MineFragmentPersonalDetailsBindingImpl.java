/*
 * Connects a personal-details screen to two model objects, a User and a UserDetails, and writes
 * their fields into six text views. Each setter stores its object, sets a dirty bit (0x1 for
 * UserDetails, 0x2 for User), notifies listeners and requests a rebind. executeBindings then takes
 * and clears the bits under the object lock and refreshes only the views tied to the bits it took.
 * An empty birthday or mobile falls back to a resource string, and the gender code picks one of
 * two labels.
 */
package com.almevel.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.mine.R;

import com.almevel.mine.BR;

public class MineFragmentPersonalDetailsBindingImpl extends MineFragmentPersonalDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view IDs to slots 7 to 17 of the bindings array. Slots 0 to 6 hold the root and
     * the six text views that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sl, 7);
        sViewsWithIds.put(R.id.head_layout, 8);
        sViewsWithIds.put(R.id.mine_icon, 9);
        sViewsWithIds.put(R.id.person_account_ll, 10);
        sViewsWithIds.put(R.id.person_login_name_ll, 11);
        sViewsWithIds.put(R.id.person_phone_ll, 12);
        sViewsWithIds.put(R.id.person_user_name_ll, 13);
        sViewsWithIds.put(R.id.person_sex_ll, 14);
        sViewsWithIds.put(R.id.person_birthday_ll, 15);
        sViewsWithIds.put(R.id.person_email_ll, 16);
        sViewsWithIds.put(R.id.person_email_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineFragmentPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 is the highest slot, 17, plus one, so every mapped view has a place
        // in the array that mapBindings fills from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MineFragmentPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched. Each slot is cast and
        // passed in the order the superclass constructor declares its view parameters, so
        // reordering would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.almevel.base.view.HeadView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each view this binding writes to, so these tags are free again once
        // the views have been located.
        this.mboundView0.setTag(null);
        this.personAccountTv.setTag(null);
        this.personBirthdayTv.setTag(null);
        this.personLoginNameTv.setTag(null);
        this.personPhoneTv.setTag(null);
        this.personSexTv.setTag(null);
        this.personUserNameTv.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings fills all
        // six text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both setter bits, but executeBindings tests the masks 0x5 and
                // 0x6, and 0x4 matches both. A full invalidation therefore refreshes the User
                // group and the UserDetails group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userDetails == variableId) {
            setUserDetails((com.almevel.base.bean.UserDetails) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.almevel.base.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserDetails(@Nullable com.almevel.base.bean.UserDetails UserDetails) {
        // The reference is stored before the bit is set, so the rebind this setter requests reads
        // the new object.
        this.mUserDetails = UserDetails;
        synchronized(this) {
            // Bit 0x1 drives only the birthday and sex views. For example, with dirty 0x1, 0x1 &
            // 0x6 is 0, so the User-driven views keep their text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userDetails);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.almevel.base.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll mark anything
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the bits under the same lock the setters use. A setter that runs
        // during this pass then sets a fresh bit for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetailsBirthday = null;
        com.almevel.base.bean.User user = mUser;
        boolean userDetailsBirthdayEmpty = false;
        java.lang.String userUserName = null;
        com.almevel.base.bean.UserDetails userDetails = mUserDetails;
        java.lang.String genderTextAndroidStringMinePNoSetAndroidStringMinePFemaleAndroidStringMinePMale = null;
        java.lang.String userRealName = null;
        java.lang.String userDetailsGenderAndroidStringMinePFemaleAddressTextAndroidStringMinePMale = null;
        java.lang.String userUserNo = null;
        boolean jAVAUtilObjectsEqualsUserDetailsGenderStringValueOf2 = false;
        java.lang.String userMobile = null;
        boolean userMobileEmpty = false;
        java.lang.String userDetailsGender = null;

        // True for the UserDetails bit 0x1 or the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null userDetails, birthday and gender stay null. TextUtils.isEmpty(null)
                // is true, so the birthday view shows the not-set text, and "2".equals(null) is
                // false, so the sex view shows the male label.
                if (userDetails != null) {
                    // read userDetails.birthday
                    userDetailsBirthday = userDetails.getBirthday();
                    // read userDetails.gender
                    userDetailsGender = userDetails.getGender();
                }


            // read TextUtils.isEmpty(userDetails.birthday)
            userDetailsBirthdayEmpty = android.text.TextUtils.isEmpty(userDetailsBirthday);
                // The extra bits record which branch was chosen. They change only the local copy,
                // not mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userDetailsBirthdayEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read "2".equals(userDetails.gender)
            jAVAUtilObjectsEqualsUserDetailsGenderStringValueOf2 = "2".equals(userDetailsGender);


                if((dirtyFlags & 0x5L) != 0) {
                    if(jAVAUtilObjectsEqualsUserDetailsGenderStringValueOf2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read "2".equals(userDetails.gender) ? @string/mine_p_female : @string/mine_p_male
                userDetailsGenderAndroidStringMinePFemaleAddressTextAndroidStringMinePMale = jAVAUtilObjectsEqualsUserDetailsGenderStringValueOf2 ? personSexTv.getResources().getString(R.string.mine_p_female) : personSexTv.getResources().getString(R.string.mine_p_male);
        }
        // True for the User bit 0x2 or the full-invalidation bit 0x4. For example, setUser alone
        // gives dirty 0x2, and 0x2 & 0x6 = 2.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null user, all four values stay null. The three plain fields then set
                // null text, and the empty mobile falls back to the no-bind string.
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.realName
                    userRealName = user.getRealName();
                    // read user.userNo
                    userUserNo = user.getUserNo();
                    // read user.mobile
                    userMobile = user.getMobile();
                }


                // read TextUtils.isEmpty(user.mobile)
                userMobileEmpty = android.text.TextUtils.isEmpty(userMobile);
                if((dirtyFlags & 0x6L) != 0) {
                    if(userMobileEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // read TextUtils.isEmpty(userDetails.birthday) ? @string/mine_p_no_set : userDetails.birthday
            genderTextAndroidStringMinePNoSetAndroidStringMinePFemaleAndroidStringMinePMale = userDetailsBirthdayEmpty ? personBirthdayTv.getResources().getString(R.string.mine_p_no_set) : userDetailsBirthday;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read TextUtils.isEmpty(user.mobile) ? @string/mine_p_no_bind : user.mobile
            userMobile = userMobileEmpty ? personPhoneTv.getResources().getString(R.string.mine_p_no_bind) : userMobile;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Targets as written: personAccountTv gets userNo, personLoginNameTv gets userName, personPhoneTv gets
            // mobile and personUserNameTv gets realName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personAccountTv, userUserNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personLoginNameTv, userUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personPhoneTv, userMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personUserNameTv, userRealName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Targets as written: personBirthdayTv gets the birthday text and personSexTv gets the
            // gender label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personBirthdayTv, genderTextAndroidStringMinePNoSetAndroidStringMinePFemaleAndroidStringMinePMale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personSexTv, userDetailsGenderAndroidStringMinePFemaleAddressTextAndroidStringMinePMale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
