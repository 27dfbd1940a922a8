/*
 * Abstract field element that exposes its integer value and the field's bit size.
 */
package unnamed;

import java.math.BigInteger;

/**
 * An element of a finite field.
 */
public abstract class FieldElement {
  public abstract BigInteger toBigInteger();

  /**
   * Bits needed for any element of the field.
   */
  public abstract int getFieldSize();
}
