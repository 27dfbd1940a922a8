/*
 * Base curve type holding coefficients a and b, with empty subclasses that mark a prime or a
 * binary field.
 */
package unnamed;

/**
 * A curve with coefficients a and b, over a prime or a binary field.
 */
public abstract class EllipticCurve {
  public FieldElement a;
  public FieldElement b;

  public static class PrimeCurve extends EllipticCurve {}

  public static class BinaryCurve extends EllipticCurve {}
}
