/*
 * Base fragment whose getLanguage asks DemoBase for the language code of the host activity.
 */
package com.welbedex.shinephone.fragment;

import android.support.v4.app.Fragment;

import com.welbedex.shinephone.activity.DemoBase;

/**
 * 碎片基类
 */
public class BaseFragment extends Fragment {

    /**
     * @return 0: 中文; 1: 其他语言
     */
    public int getLanguage() {
        return DemoBase.getLanguage(getActivity());
    }
}
