/*
 * One class stands in for several callbacks: apply, e, a and then each read first, second and
 * third as different types, and apply and then also switch on kind. Through apply, kind 2 writes
 * one event with its context, payload chunks and metadata into an SQLite event store, kind 3 runs
 * a statement and a query and then purges retried events, kind 4 turns event rows into a list, and
 * any other kind turns per-source drop counts into a metrics record. a stores an event through a
 * kind-2 instance before calling the scheduler, e hands a task's container to a subscriber, and
 * then either activates a fetched container or opens a connection.
 */
package settings;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.o_2;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.n_2;

import b7.r_2;

import com.torretra.android.R;
import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.content.AEContentDisplay;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import ia.p_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import m5.j_2;
import m5.m_2;

import q9.t_2;

import s5.i_2;
import s5.k_2;

/**
 * The branches that R8 merged into MultiTaskHandler from Firebase's datatransport event store and
 * Remote Config (left out of the build: no public API to build against).
 *
 * One class backs several callback interfaces. The meaning of first, second and third depends on
 * kind and on which method is called, so constructor arguments must follow the order each branch
 * casts them in.
 */
public final class MultiTaskHandlerLibraryParts implements t5.a_2, i_2, b7.b_2, b7.f_2 {
    /**
     * Cast differently per method: the event store in apply, a registrar in e, a scheduler in a,
     * and the receiving object in then.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Picks the branch in apply (2, 3, 4 or any other value) and in then (6 or any other value); e
     * and a never read it.
     */
    public final int kind;

    /**
     * Stores the arguments as given and checks none of them, so a wrong order only shows up as a
     * ClassCastException once the branch runs.
     */
    public MultiTaskHandlerLibraryParts(Object o, Object o2, Object o3, int n) {
        this.kind = n;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }

    @Override
    public final Object apply(Object input) {
        // One boxed zero is reused for next_request_ms and num_attempts, so a new context row and
        // a new event row both start at zero.
        Integer zero = 0;
        k_2 store = (k_2) this.first;
        switch (this.kind) {
            case 2: {
                m5.i_2 event = (m5.i_2) this.second;
                j_2 transportContext = (j_2) this.third;
                SQLiteDatabase database = (SQLiteDatabase) input;
                // The file size is page_size times page_count; for example, 250 pages of 4096
                // bytes give 1,024,000 bytes.
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                s5.a_2 config = store.o;
                Long eventId;
                // Once the file has reached config.a bytes, the event is not written: one
                // CACHE_FULL drop is recorded under the event's transport name, and -1 is returned
                // in place of a row id.
                if (dbSize >= config.a) {
                    store.g(1L, p5.c_2.CACHE_FULL, event.a);
                    eventId = -1L;
                } else {
                    // A matching context row is reused, so events of one context share a
                    // context_id; only a missing one is inserted, with its extras as Base64 text
                    // when there are any.
                    Long existingContextId = k_2.b(database, transportContext);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", transportContext.a);
                        values.put("priority", Integer.valueOf(v5.a_2.a(transportContext.c)));
                        values.put("next_request_ms", zero);
                        byte[] extras = transportContext.b;
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = database.insert("transport_contexts", null, values);
                    }
                    byte[] payload = event.c.b;
                    int maxBlobSize = config.e;
                    boolean inline;
                    // A payload no longer than config.e bytes stays in the events row; a larger
                    // one leaves an empty payload there and goes to event_payloads instead.
                    if (payload.length <= maxBlobSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", event.a);
                    values.put("timestamp_ms", Long.valueOf(event.d));
                    values.put("uptime_ms", Long.valueOf(event.e));
                    values.put("payload_encoding", event.c.a.a);
                    values.put("code", event.b);
                    values.put("num_attempts", zero);
                    values.put("inline", Boolean.valueOf(inline));
                    values.put("payload", inline ? payload : new byte[0]);
                    // The new row id links the chunk rows and the metadata rows to this event, so
                    // it has to exist before they are inserted.
                    long insertedId = database.insert("events", null, values);
                    if (!inline) {
                        // Payloads that are too large are stored in numbered chunks
                        int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                        // With 2,500 bytes and a 1,000-byte limit, ceil(2.5) gives 3 chunks: bytes
                        // 0-999, 1000-1999 and 2000-2499, numbered 1 to 3.
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            // Math.min clips the last chunk at the end of the payload, so only the
                            // last chunk can be shorter than the limit.
                            byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize,
                                    Math.min(sequence * maxBlobSize, payload.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insertedId));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes one event_metadata row under the same event id.
                    for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insertedId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    eventId = insertedId;
                }
                return eventId;
            }
            case 3: {
                String statement = (String) this.second;
                String query = (String) this.third;
                SQLiteDatabase database = (SQLiteDatabase) input;
                // The statement runs first, then the query's cursor is handed on together with the
                // store, and the purge of events with 16 or more attempts comes last.
                database.compileStatement(statement).execute();
                k_2.o(database.rawQuery(query, null), new s5.h_2(store, 2));
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            case 4: {
                List events = (List) this.second;
                j_2 transportContext = (j_2) this.third;
                Cursor cursor = (Cursor) input;
                // Each row becomes one entry in events, carrying its row id and this call's
                // transport context; columns are read by position: id, transport name, two longs,
                // encoding, inline payload, an optional int, and the inline flag.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    x8.b_2 builder = new x8.b_2(13);
                    builder.g = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name ends the whole read with a NullPointerException, so
                    // events keeps only the rows read before it.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.b = transportName;
                    builder.e = cursor.getLong(2);
                    builder.f = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to k_2.q.
                        builder.A(new m_2(encodingName == null ? k_2.q : new j5.c_2(encodingName),
                                cursor.getBlob(5)));
                    } else {
                        // The payload was stored in chunks, read them back in order
                        String encodingName = cursor.getString(4);
                        // The chunk rows for this id are queried in sequence_num order, the
                        // numbering they got when written, and the result of k_2.o is used as the
                        // payload bytes.
                        builder.A(new m_2(encodingName == null ? k_2.q : new j5.c_2(encodingName),
                                (byte[]) k_2.o(store.a()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num"), new z1.b_2(12))));
                    }
                    // Column 6 is set on the builder only when it is not NULL.
                    if (!cursor.isNull(6)) {
                        builder.c = cursor.getInt(6);
                    }
                    m5.i_2 event = builder.e();
                    events.add(new s5.b_2(id, transportContext, event));
                }
                return null;
            }
            default: {
                Map map = (Map) this.second;
                t_2 result = (t_2) this.third;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    int reasonNumber = cursor.getInt(1);
                    // The stored number is checked against the seven reasons in turn; for example,
                    // a number equal to CACHE_FULL's gives CACHE_FULL, while a number that matches
                    // none is logged and kept as REASON_UNKNOWN.
                    p5.c_2 reason = p5.c_2.REASON_UNKNOWN;
                    if (reasonNumber != reason.getNumber()) {
                        p5.c_2 candidate = p5.c_2.MESSAGE_TOO_OLD;
                        if (reasonNumber != candidate.getNumber()) {
                            candidate = p5.c_2.CACHE_FULL;
                            if (reasonNumber != candidate.getNumber()) {
                                candidate = p5.c_2.PAYLOAD_TOO_BIG;
                                if (reasonNumber != candidate.getNumber()) {
                                    candidate = p5.c_2.MAX_RETRIES_REACHED;
                                    if (reasonNumber != candidate.getNumber()) {
                                        candidate = p5.c_2.INVALID_PAYLOD;
                                        if (reasonNumber != candidate.getNumber()) {
                                            candidate = p5.c_2.SERVER_ERROR;
                                            if (reasonNumber != candidate.getNumber()) {
                                                va.c_2.B(reasonNumber, "SQLiteEventStore",
                                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        } else {
                            reason = candidate;
                        }
                    }
                    // Rows that share a name are grouped into one list, so a name that appears
                    // twice yields one log source with two counts.
                    long count = cursor.getLong(2);
                    if (!map.containsKey(name)) {
                        map.put(name, new ArrayList<>());
                    }
                    ((List) map.get(name)).add(new p5.d_2(count, reason));
                }
                // Every entry of map, including any the caller put there earlier, becomes one log
                // source in result.d.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    p5.e_2 logSource = new p5.e_2(key, Collections.unmodifiableList(value));
                    ((List) result.d).add(logSource);
                }
                long now = ((u5.c_2) store.m).a();
                SQLiteDatabase database = store.a();
                // The last upload time is read inside a transaction, and the window runs from that
                // time to now, which was taken from store.m just before.
                database.beginTransaction();
                p5.g_2 window;
                try {
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        window = new p5.g_2(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    // Marking the transaction successful after the cursor is closed lets
                    // endTransaction commit; an exception skips this line and the transaction is
                    // rolled back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                result.c = window;
                d2.n_2 metricsBuilder = new d2.n_2(19);
                // The same page-based size as in kind 2 is reported next to the limit taken from
                // s5.a_2.f.a.
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxSize = s5.a_2.f.a;
                metricsBuilder.m = new p5.f_2(dbSize, maxSize);
                result.e = new p5.b_2((p5.f_2) metricsBuilder.m);
                result.b = (String) store.p.get();
                // The record is built from the fields just set on result, so each of them must be
                // filled before this line.
                return new p5.a_2((p5.g_2) result.c, Collections.unmodifiableList((List) result.d), (p5.b_2) result.e,
                        (String) result.b);
            }
        }
    }

    @Override
    public final void e(Object object) {
        // Only a non-null container produces a state, and the subscriber receives it on
        // registrar.d's executor rather than on the calling thread.
        l8.d_2 registrar = (l8.d_2) this.first;
        Task task = (Task) this.second;
        q8.c_2 subscriber = (q8.c_2) this.third;
        try {
            ia.f_2 container = (ia.f_2) task.h();
            if (container != null) {
                la.d_2 state = ((ja.a_2) registrar.c).b(container);
                ((Executor) registrar.d).execute(new ja.b_2(subscriber, state, 1));
            }
        }
        catch (FirebaseRemoteConfigException firebaseRemoteConfigException) {
            // A FirebaseRemoteConfigException thrown in the try is logged and swallowed, so
            // listening goes on.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", firebaseRemoteConfigException);
        }
    }

    @Override
    public final Object a() {
        q5.b_2 scheduler = (q5.b_2) this.first;
        j_2 transportContext = (j_2) this.second;
        m5.i_2 event = (m5.i_2) this.third;
        // After logging, the event is written through store.e with a kind-2 instance (store,
        // event, context, in that order), and only then is scheduler.a called with the context, 1
        // and false.
        k_2 store = (k_2) scheduler.d;
        Object[] objectArray = {transportContext.c, event.a, transportContext.a};
        String tag = va.c_2.M("SQLiteEventStore");
        // Priority, event name and backend name fill the three %s, and the message is only
        // formatted when debug logging is enabled for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", objectArray));
        }
        ((Long) store.e(new MultiTaskHandlerLibraryParts(store, event, transportContext, 2))).longValue();
        ((r5.d_2) scheduler.a).a(transportContext, 1, false);
        // Null is returned whatever store.e gave back, -1 for a full cache included.
        return null;
    }

    @Override
    public final Object then(Task t) {
        // Here third is the current task or the ID task, second is the new task or the token task,
        // and first is the receiving object.
        Object object = this.third;
        Object object2 = this.second;
        Object object3 = this.first;
        switch (this.kind) {
            case 6: {
                ha.b_2 remoteConfig = (ha.b_2) object3;
                Task newTask = (Task) object2;
                Task currentTask = (Task) object;
                r_2 result;
                // A failed new task or a null result resolves to FALSE without writing anything.
                if (newTask.j() && newTask.h() != null) {
                    ia.f_2 newContainer = (ia.f_2) newTask.h();
                    if (currentTask.j()) {
                        ia.f_2 currentContainer = (ia.f_2) currentTask.h();
                        // Nothing to do when both containers carry the same value
                        if (currentContainer != null && newContainer.c.equals(currentContainer.c)) {
                            return v1.a_2.p(Boolean.FALSE);
                        }
                    }
                    // Otherwise the new container is written through containerStore on that
                    // store's executor, a q9.i_2 step follows on the same executor, and ha.a_2
                    // runs last with remoteConfig.b.
                    ia.d_2 containerStore = remoteConfig.d;
                    u8.o_2 putCall = new u8.o_2(2, containerStore, newContainer);
                    Executor executor = containerStore.a;
                    r_2 putTask = v1.a_2.c(executor, putCall).l(executor, new q9.i_2(containerStore, newContainer));
                    ha.a_2 continuation = new ha.a_2(remoteConfig);
                    result = putTask.e(remoteConfig.b, continuation);
                } else {
                    result = v1.a_2.p(Boolean.FALSE);
                }
                return result;
            }
            default: {
                p_2 client = (p_2) object3;
                Task tokenTask = (Task) object2;
                Task idTask = (Task) object;
                r_2 result;
                // The token task is checked first, so when both tasks failed, the token's
                // exception is the one that gets wrapped.
                if (!tokenTask.j()) {
                    result = v1.a_2.o(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.g()));
                } else if (!idTask.j()) {
                    result = v1.a_2.o(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.g()));
                } else {
                    HttpURLConnection connection;
                    try {
                        // Opening and setting up the connection share one try, so an IOException
                        // in this block becomes a failed task instead of being thrown.
                        connection = (HttpURLConnection) client.c().openConnection();
                        String token = ((l9.a_2) tokenTask.h()).a;
                        client.j(connection, (String) idTask.h(), token);
                    } catch (IOException iOException) {
                        return v1.a_2.o(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                                iOException));
                    }
                    // On success the task holds the connection itself, for the caller to use.
                    result = v1.a_2.p(connection);
                }
                return result;
            }
        }
    }
}
