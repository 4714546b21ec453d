package imageoptions;

/**
 * Only sRGB and Display P3 can be chosen.
 */
public enum ColorSpace {
  /** sRGB color space. */
  SRGB,
  /** Display P3 color space. */
  DISPLAY_P3,
}
