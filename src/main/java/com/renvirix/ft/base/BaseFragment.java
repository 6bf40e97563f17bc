package com.renvirix.ft.base;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments that build their own view in onCreateView.
 */
public class BaseFragment extends Fragment {
}
