/*
 * Builds an encodable structure from a curve's coefficients and encoded point bytes. The
 * constructor records whether the curve lies over a prime or a characteristic-two field and
 * rejects any other curve type. ח() then collects coefficient a as fixed-length bytes in a u5ea,
 * coefficient b through FieldElementEncoding, and the point bytes in a u5de when present, and
 * returns them wrapped in a u5f2.
 */
package unnamed;

import org.bouncycastle.asn1.u5d0;
import org.bouncycastle.asn1.u5de;
import org.bouncycastle.asn1.u5e8;
import org.bouncycastle.asn1.u5e9;
import org.bouncycastle.asn1.u5ea;
import org.bouncycastle.asn1.u5f2;

public class ECPublicKeyEncoder extends u5d0 implements CurveIdentifiers {


  public EllipticCurve curve;

  public byte[] pointBytes;
  public u5e9 fieldType = null;

  public ECPublicKeyEncoder(EllipticCurve curve, byte[] pointBytes) {
    this.curve = curve;
    this.pointBytes = pointBytes;
    if (curve instanceof EllipticCurve.PrimeCurve) {
      this.fieldType = PRIME_FIELD;
    } else
    if (curve instanceof EllipticCurve.BinaryCurve) {
      this.fieldType = CHARACTERISTIC_TWO_FIELD;
    } else {
      throw new IllegalArgumentException(
          "This type of ECCurve is not implemented");
    }
  }

  @Override
  public u5e8 ח() {
    EncodableVector v = new EncodableVector();
    if (this.fieldType.equals(PRIME_FIELD))

    {
      FieldElement
          field_a =
          curve.a;

      IntegerConverter aux = FieldElementEncoding.CONVERTER;
      // The byte length comes from FieldElementEncoding.CONVERTER, so a is written at the fixed
      // width that converter computes for this field element.
      int len = aux.getByteLength(field_a);

      byte[]
          field_a_bytes =
          aux.integerToBytes(field_a.toBigInteger(), len);
      u5ea
          field_a_derenc =
          new u5ea(field_a_bytes);

      v.elements.addElement(field_a_derenc);

      FieldElementEncoding
          field_b =
          new FieldElementEncoding(curve.b);


      v.elements.addElement(field_b.ח());
    } else if (this.fieldType.equals(CHARACTERISTIC_TWO_FIELD))

    {
      // The characteristic-two branch encodes a and b with the same steps as the prime branch.
      FieldElement
          field_a =
          curve.a;

      IntegerConverter aux = FieldElementEncoding.CONVERTER;
      int len = aux.getByteLength(field_a);

      byte[]
          field_a_bytes =
          aux.integerToBytes(field_a.toBigInteger(), len);
      u5ea
          field_a_derenc =
          new u5ea(field_a_bytes);

      v.elements.addElement(field_a_derenc);


      FieldElementEncoding
          field_b =
          new FieldElementEncoding(curve.b);


      v.elements.addElement(field_b.ח());
    }

    // A null pointBytes omits the point, so the result then holds only the two coefficients.
    if (pointBytes != null)

    {
      u5de point = new u5de(pointBytes);
      v.elements.addElement(point);
    }
    return new u5f2(v);
  }
}
