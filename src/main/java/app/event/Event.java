/*
 * Holds an immutable event made of a required payload, a required priority and an optional
 * productData. The constructor throws NullPointerException on a null payload or priority. equals
 * and hashCode cover all three fields. A null productData matches only another null.
 */
package app.event;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Object obj, Priority priority, ProductData productData) {
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = obj;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        // productData is allowed to be null, unlike the two fields above.
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object object) {
        boolean z = true;
        if (object == this) {
            return true;
        }
        if (object instanceof Event) {
            Event event = (Event) object;
            // The productData test is null-aware: two nulls are equal, and a null never equals a
            // non-null value.
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority) && (this.productData == null ? event.productData == null : this.productData.equals(event.productData))) {
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR, then multiplied by 1000003 before the next one. A null
        // productData adds 0, so events that equals treats as equal always hash alike.
        int hashCode = (this.payload.hashCode() ^ 0xd5009d89) * 1000003;
        int hashCode2 = this.priority.hashCode();
        ProductData productData = this.productData;
        return ((hashCode ^ hashCode2) * 1000003) ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public final String toString() {
        // The code entry is fixed text; the class has no field for it.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
