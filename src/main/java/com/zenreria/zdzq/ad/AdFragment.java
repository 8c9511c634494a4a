package com.zenreria.zdzq.ad;

import com.zenreria.zdzq.base.BaseFragment;

/** Base of the fragments that would carry ads; ads are not rebuilt, so it adds nothing. */
public abstract class AdFragment extends BaseFragment {
}
