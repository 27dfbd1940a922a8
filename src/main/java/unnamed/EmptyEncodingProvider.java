package unnamed;

/**
 * Encodes a sequence holding a single null element.
 */
public class EmptyEncodingProvider extends org.bouncycastle.asn1.u5d0 {

    @Override
    public org.bouncycastle.asn1.u5e8 ח() {
        EncodableVector vector = new EncodableVector();
        // The vector gets one null entry before being wrapped.
        vector.elements.addElement(null);
        return new org.bouncycastle.asn1.u5d7(vector);
    }
}
