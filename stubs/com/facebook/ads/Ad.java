package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network's Ad (the ad service is not served here): the ad that a
 * listener event comes from.
 */
public interface Ad {
}
