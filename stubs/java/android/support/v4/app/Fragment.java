package android.support.v4.app;

/**
 * Stand-in: arouter-compiler 1.5.2 looks this support-library type up by name while it processes
 * {@code @Route}; the app uses androidx, and nothing uses this class.
 */
public class Fragment {
}
