package app.common;

/** The data of one step, taken under its owner's lock (see LockedStep). */
public final class StepData {
}
