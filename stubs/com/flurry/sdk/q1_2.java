/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import app.common.StepData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/** Takes step data under its lock j, keeping it in order. */
public class q1_2 {

    public final ReentrantLock j = new ReentrantLock();
    public final List<StepData> steps = new ArrayList<>();

    public static void j(q1_2 owner, StepData data) {
        owner.steps.add(data);
    }
}
