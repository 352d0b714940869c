/*
 * genAdEvent builds a fresh one per report, so isReward starts false.
 */
package com.lanmera.sdk.sdk.ad;

/** What an ad reports to the game; isReward is set when a rewarded ad rewards the user. */
public class XASdkADEvent {
    public boolean isReward;
}
