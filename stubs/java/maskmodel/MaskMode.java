// Stand-in for the input-mask library (com.redmadrobot:input-mask-android), which no registry here
// serves: how a mask is matched against the text; only the whole-string mode is called.
package maskmodel;

public enum MaskMode {
    WHOLE_STRING
}
