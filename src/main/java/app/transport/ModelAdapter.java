/*
 * Packs several unrelated callbacks into one class and picks each behavior from the kind fixed at
 * construction. The JSON method a handles kinds 20 through 28, filling builders from named fields
 * and skipping unknown keys, and sends any other kind to w8.b_2.a. The apply method handles kinds
 * 4 through 11 as database and cursor steps and treats any other kind as BLOB concatenation. Kind
 * 4 creates a kind-8 instance and kind 27 creates a kind-29 instance, so one kind hands work to
 * another. The remaining methods ignore kind.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import b7.e_2;
import b7.f_2;

import com.torretra.android.model.requests.RequestFirebaseToken;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.material.textfield.w_2;
import com.google.firebase.components.ComponentRegistrar;

import app.network.SettingsApiHolder;

import app.event.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import l8.d_2;

import m5.j_2;

import s5.i_2;
import s5.k_2;

import v8.e2_2;
import v8.g0_2;
import v8.x0_2;

public final class ModelAdapter implements f_2, e_2, h_2, i_2, w_2, ga.e_2, n8.f_2, k9.a_2, w8.a_2 {
    /**
     * Chooses the branch in both a and apply. It is final, so each instance keeps one behavior,
     * and a value outside a method's cases takes that method's default branch.
     */
    public final int kind;

    public ModelAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Kinds 20, 23, 24 and 25 delegate wholly to w8.b_2; 23 and 24 call the same method.
            case 20:
                return w8.b_2.e(jsonReader);
            case 21: {
                p7_2 encoder = w8.b_2.a;
                // filename goes to field m and contents to field n. Keys may come in any order,
                // and the check after the loop treats a still-null m or n as absent.
                j7.c_2 fileBuilder = new j7.c_2(12);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (nextName.equals("filename")) {
                        String fileName = jsonReader.nextString();
                        if (fileName != null) {
                            fileBuilder.m = fileName;
                        } else {
                            throw new NullPointerException("Null filename");
                        }
                    } else if (!nextName.equals("contents")) {
                        // Unknown keys are consumed with skipValue so the reader stays positioned
                        // at the next name.
                        jsonReader.skipValue();
                    } else {
                        // contents arrives as Base64 text decoded with flag 2, NO_WRAP.
                        byte[] contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents != null) {
                            fileBuilder.n = contents;
                        } else {
                            throw new NullPointerException("Null contents");
                        }
                    }
                }
                jsonReader.endObject();
                // Collects each missing name with a leading space. For example, JSON holding only
                // contents gives " filename" and the message "Missing required properties:
                // filename"; if both are present the string stays empty and a g0_2 is built.
                String missing = fileBuilder.m == null ? " filename" : "";
                if (((byte[]) fileBuilder.n) == null) {
                    missing = missing.concat(" contents");
                }
                if (missing.isEmpty()) {
                    return new g0_2((String) fileBuilder.m, (byte[]) fileBuilder.n);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 22: {
                p7_2 encoder = w8.b_2.a;
                // Reads parameterKey and parameterValue as strings, a nested rolloutVariant object
                // and a long templateVersion into fields b, c, a and d, then c() builds the
                // result.
                d_2 rolloutBuilder = new d_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "parameterKey":
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey != null) {
                                rolloutBuilder.b = parameterKey;
                            } else {
                                throw new NullPointerException("Null parameterKey");
                            }
                            break;
                        case "parameterValue":
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue != null) {
                                rolloutBuilder.c = parameterValue;
                            } else {
                                throw new NullPointerException("Null parameterValue");
                            }
                            break;
                        case "rolloutVariant":
                            // The nested object is parsed inline, and its ids are checked here, so
                            // a rolloutVariant lacking either id throws even when the outer fields
                            // are fine.
                            jsonReader.beginObject();
                            String variantId = null;
                            String rolloutId = null;
                            while (jsonReader.hasNext()) {
                                String fieldName = jsonReader.nextName();
                                if (fieldName.equals("variantId")) {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                } else if (!fieldName.equals("rolloutId")) {
                                    jsonReader.skipValue();
                                } else {
                                    rolloutId = jsonReader.nextString();
                                    if (rolloutId == null) {
                                        throw new NullPointerException("Null rolloutId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            // rolloutId is tested first, so a variant with neither id gives
                            // "Missing required properties: rolloutId variantId".
                            String missing = "";
                            if (rolloutId == null) {
                                missing = " rolloutId";
                            }
                            if (variantId == null) {
                                missing = missing.concat(" variantId");
                            }
                            if (missing.isEmpty()) {
                                rolloutBuilder.a = new x0_2(rolloutId, variantId);
                                break;
                            } else {
                                throw new IllegalStateException("Missing required properties:".concat(missing));
                            }
                        case "templateVersion":
                            // Read with nextLong, so a non-numeric value makes the reader throw.
                            rolloutBuilder.d = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // No missing-field check on the outer fields happens before c() is called.
                return rolloutBuilder.c();
            }
            case 23:
                return w8.b_2.b(jsonReader);
            case 24:
                return w8.b_2.b(jsonReader);
            case 25:
                return w8.b_2.g(jsonReader);
            case 26: {
                p7_2 encoder = w8.b_2.a;
                // Maps arch, libraryName and buildId to fields m, n and o. Each must be a non-null
                // string, and l() builds the result.
                i5.b_2 libraryBuilder = new i5.b_2(14);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "arch":
                            String arch = jsonReader.nextString();
                            if (arch != null) {
                                libraryBuilder.m = arch;
                            } else {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "libraryName":
                            String libraryName = jsonReader.nextString();
                            if (libraryName != null) {
                                libraryBuilder.n = libraryName;
                            } else {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "buildId":
                            String buildId = jsonReader.nextString();
                            if (buildId != null) {
                                libraryBuilder.o = buildId;
                            } else {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return libraryBuilder.l();
            }
            case 27: {
                p7_2 encoder = w8.b_2.a;
                // Maps name to m, importance to n and frames to o, then calls n() to build; n is
                // both a field and a method here.
                i5.b_2 threadBuilder = new i5.b_2(16);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "frames":
                            // Each frame is read by a kind-29 adapter. Kind 29 has no case in a,
                            // so frames go through the default w8.b_2.a.
                            List frames = w8.b_2.d(jsonReader, new ModelAdapter(29));
                            if (frames != null) {
                                threadBuilder.o = frames;
                            } else {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "importance":
                            // Read with nextInt, so a non-integer value makes the reader throw.
                            threadBuilder.n = jsonReader.nextInt();
                            break;
                        case "name":
                            String threadName = jsonReader.nextString();
                            if (threadName != null) {
                                threadBuilder.m = threadName;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return threadBuilder.n();
            }
            case 28: {
                p7_2 encoder = w8.b_2.a;
                // Maps baseAddress and size as longs to a and b, name to c and uuid to d, then a()
                // builds the result.
                d_2 imageBuilder = new d_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "baseAddress":
                            imageBuilder.a = jsonReader.nextLong();
                            break;
                        case "size":
                            imageBuilder.b = jsonReader.nextLong();
                            break;
                        case "name":
                            String imageName = jsonReader.nextString();
                            if (imageName != null) {
                                imageBuilder.c = imageName;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case "uuid":
                            // The uuid's NO_WRAP-decoded bytes become a String through the charset
                            // e2_2.a rather than being kept as bytes.
                            imageBuilder.d = new String(Base64.decode(jsonReader.nextString(), 2), e2_2.a);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return imageBuilder.a();
            }
            // Covers every kind outside 20 through 28, including the 29 used for frames.
            default:
                return w8.b_2.a(jsonReader);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Stays null unless kind 9 finds a row.
        Long value = null;
        switch (this.kind) {
            case 4: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                j5.c_2 encoding = k_2.q;
                // Selects each distinct transport context that has at least one events row joined
                // on context_id. The cursor and a kind-8 adapter go to k_2.o, whose result is cast
                // to List.
                return (List) k_2.o(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ModelAdapter(8));
            }
            case 5: {
                j5.c_2 encoding = k_2.q;
                // Kinds 5 and 7 never return. They cast obj to Throwable and throw it as the cause
                // of a SynchronizationException, so any other argument fails with
                // ClassCastException.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
            }
            case 6: {
                Cursor cursor = (Cursor) obj;
                j5.c_2 encoding = k_2.q;
                // Returns the first column of the next row, or 0 when the cursor has no row.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 7: {
                j5.c_2 encoding = k_2.q;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
            }
            case 8: {
                Cursor cursor = (Cursor) obj;
                j5.c_2 encoding = k_2.q;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    i5.b_2 builder = j_2.a();
                    // Columns 1, 2 and 3 match backend_name, priority and extras in the kind-4
                    // query; column 0, the _id, is not read.
                    builder.v(cursor.getString(1));
                    builder.w(v5.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A NULL extras column leaves n null. Otherwise the text is Base64-decoded
                    // with flag 0, DEFAULT, unlike the NO_WRAP decoding in a.
                    builder.n = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.i());
                }
                return arrayList;
            }
            case 9: {
                Cursor cursor = (Cursor) obj;
                j5.c_2 encoding = k_2.q;
                if (cursor.moveToNext()) {
                    // Unlike kind 6, a missing row returns null rather than 0, so a caller can
                    // tell no row from a stored zero.
                    value = Long.valueOf(cursor.getLong(0));
                }
                return value;
            }
            case 10: {
                Cursor cursor = (Cursor) obj;
                j5.c_2 encoding = k_2.q;
                // getCount reports rows without moving the cursor, so this only tests whether any
                // exist.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            case 11:
                // Advances the cursor one row; true means a row was there, and the cursor is left
                // on it.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default: {
                // Any kind not listed, including 0 to 3 and 12 and up, joins the column-0 BLOB of
                // every row into one array.
                Cursor cursor = (Cursor) obj;
                j5.c_2 encoding = k_2.q;
                ArrayList blobs = new ArrayList();
                int i = 0;
                // The first pass sizes the result exactly. For blobs of 3 and 5 bytes the total is
                // 8, and the copy loop writes the second blob at offset 3; an empty cursor gives a
                // zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    i += blob.length;
                }
                byte[] result = new byte[i];
                int offset = 0;
                for (int j = 0; j < blobs.size(); j++) {
                    byte[] chunk = (byte[]) blobs.get(j);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }

    @Override
    public final List b(ComponentRegistrar componentRegistrar) {
        // Ignores kind and returns the registrar's component list as given.
        return componentRegistrar.getComponents();
    }

    @Override
    public final void c(k9.c_2 provider) {
    }

    @Override
    public final void d(Exception exc) {
    }

    @Override
    public final void e(Object obj) {
        // Ignores kind. obj must be a String; it is wrapped in RequestFirebaseToken and sent
        // through updateDeviceId, then L is called on the result with a new x0_2.
        SettingsApiHolder.getApi().updateDeviceId(new RequestFirebaseToken((String) obj)).L(new androidx.fragment.app.x0_2());
    }

    @Override
    public final void f(Exception exc) {
    }
}
