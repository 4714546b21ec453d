package app.announce2;

/** The screen whose deletable stop rows report their delete taps (DeleteIntermediateStopActivity). */
public interface DeletableStopCallbacks {
}
