/*
 * Pairs a BaseFragment with a name string.
 */
package com.sc.yichuan.bean;

import com.sc.yichuan.basic.base.BaseFragment;

public class FragmentEntity {
    private BaseFragment fragment;
    private String name;

    /**
     * Leaves both fields null; the two-argument constructor sets both, and the setters can replace
     * either later.
     */
    public FragmentEntity() {
    }

    /**
     * Returns the stored fragment reference itself.
     */
    public BaseFragment getFragment() {
        return fragment;
    }

    public String getName() {
        return name;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FragmentEntity(BaseFragment fragment, String name) {

        this.fragment = fragment;
        this.name = name;
    }
}
