package com.lanmera.sdk.plug.max.ad.diy;

import com.lanmera.sdk.plug.max.ad.MaxAdInst;

/** A MAX native ad slot; the game shows no native ad, so it loads and shows nothing. */
public class NativeDIYBig extends MaxAdInst {
}
