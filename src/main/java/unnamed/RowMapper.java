/*
 * Stores and loads one kind of record in a database table, with the kind chosen by type.
 * toContentValues and fromCursor are mirror-image converters that share the same case split. add
 * and remove convert and write through the writable side of the PairSource, inside a transaction
 * bracketed by BEFORE and AFTER triggers. query and isEmpty read through the other side and always
 * close their cursors.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class RowMapper implements RecordStore {
    // Selects which kind of record this mapper reads and writes.
    public final int type;
    public final String tableName;
    public final PairSource source;

    /**
     * source is null-checked and stored. looper is only null-checked through getClass and is not
     * kept.
     */
    public RowMapper(String tableName, DatabaseHelper source, DualLooperDispatcher looper, int type) {
        this.type = type;
        Objects.requireNonNull(source);
        looper.getClass();
        this.tableName = tableName;
        this.source = source;
    }

    @Override
    public final void add(Object item) {
        // Conversion happens before the transaction opens, so an item of the wrong class fails
        // with ClassCastException before the database is touched.
        ContentValues contentValues = this.toContentValues(item);

        // Writes use getSecond, while query and isEmpty use getFirst of the same PairSource.
        DatabaseWrapper db = this.source.getSecond();
        db.beginTransaction();

        try {
            String table = this.tableName;
            TriggerTiming methods = TriggerTiming.BEFORE;
            TriggerAction mode = TriggerAction.INSERT;
            // BEFORE triggers run first, then the insert, then AFTER triggers, all within one
            // transaction.
            db.runTriggers(table, methods, mode);
            db.database.insert(table, null, contentValues);
            db.runTriggers(table, TriggerTiming.AFTER, mode);
            // This is reached only if every step above returned. endTransaction in the finally
            // block closes the transaction on every path, including when a trigger throws.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public final ArrayList query(QuerySpec query) {
        ArrayList rows = new ArrayList();
        DatabaseWrapper db = this.source.getFirst();
        String table = this.tableName;
        String select = query.getSelection();
        String[] selectorArgs = query.getSelectionArgs();
        String orderBy = query.getOrderBy();
        String limit = query.getLimit();
        // The call passes distinct false, a null column list and no GROUP BY or HAVING; selection,
        // arguments, order and limit all come from the QuerySpec.
        Cursor cursor = db.database.query(false, table, null, select, selectorArgs, null, null, orderBy, limit);
        try {
            // moveToFirst is false for zero rows, which leaves the list empty. Otherwise each row
            // goes through fromCursor until isAfterLast.
            if (cursor.moveToFirst()) {
                while (true) {
                    if (cursor.isAfterLast()) {
                        break;
                    }

                    rows.add(this.fromCursor(cursor));
                    cursor.moveToNext();
                }
            }

        } catch (Throwable e) {
            // On any failure the cursor is closed through Closeables.closeFinally together with
            // the error, and the same throwable is rethrown. The success path closes it just
            // below.
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();

        return rows;
    }

    @Override
    public final void remove(QuerySpec query) {
        DatabaseWrapper db = this.source.getSecond();
        db.beginTransaction();

        try {
            String table = this.tableName;
            String select = query.getSelection();
            String[] selectorArgs = query.getSelectionArgs();
            TriggerTiming methods = TriggerTiming.BEFORE;
            TriggerAction mode = TriggerAction.DELETE;
            // The delete follows the same BEFORE, action, AFTER order and the same transaction
            // handling as add, but with the DELETE action.
            db.runTriggers(table, methods, mode);
            db.database.delete(table, select, selectorArgs);
            db.runTriggers(table, TriggerTiming.AFTER, mode);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public final boolean isEmpty() {
        int count;
        DatabaseWrapper db = this.source.getFirst();
        // The count column is read back by its literal name COUNT(*). Example: a table with 3 rows
        // gives 3 and returns false, while an empty table gives 0 and returns true.
        String sql = EmptyChecker.concat("SELECT COUNT(*) FROM ", this.tableName, ";");
        Cursor cursor = db.database.rawQuery(sql, null);
        try {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndexOrThrow("COUNT(*)"));
        } catch (Throwable e) {
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();

        return count == 0;
    }

    /**
     * Each case casts item to the record class for this.type. Any type other than 0 to 3 is
     * treated as a ShardRecord.
     */
    public final ContentValues toContentValues(Object item) {
        switch (this.type) {
            case 0: {
                ButtonClickEvent buttonClickEvent = (ButtonClickEvent) item;
                // getClass throws NullPointerException for a null item before any field is read.
                buttonClickEvent.getClass();
                ContentValues values = new ContentValues();
                values.put("campaign_id", buttonClickEvent.campaignId);
                values.put("button_id", buttonClickEvent.buttonId);
                values.put("timestamp", buttonClickEvent.timestamp);
                return values;
            }
            case 1: {
                HardwareIdentity hardwareInfo = (HardwareIdentity) item;
                ContentValues values = new ContentValues();
                // A null HardwareIdentity is accepted and gives a row of four nulls. fromCursor
                // would then reject that row, because it needs hardware_id to be non-null.
                values.put("hardware_id", hardwareInfo != null ? hardwareInfo.hardwareId : null);
                values.put("encrypted_hardware_id", hardwareInfo != null ? hardwareInfo.encryptedHardwareId : null);
                values.put("salt", hardwareInfo != null ? hardwareInfo.salt : null);
                values.put("iv", hardwareInfo != null ? hardwareInfo.iv : null);
                return values;
            }
            case 2: {
                CampaignRecord inAppMessage = (CampaignRecord) item;
                ContentValues values = new ContentValues();
                values.put("campaign_id", inAppMessage.campaignId);
                values.put("timestamp", inAppMessage.timestamp);
                return values;
            }
            case 3: {
                RequestInfo requestInfo = (RequestInfo) item;
                ContentValues values = new ContentValues();
                values.put("request_id", requestInfo.requestId);
                // method is stored as the text from ImageLoader.methodName, and fromCursor maps
                // that text back to a code by name.
                values.put("method", ImageLoader.methodName(requestInfo.method));
                values.put("url", requestInfo.url.toString());
                // Headers and payload are stored as serialized bytes and decoded with
                // Serializer.deserialize when read.
                values.put("headers", Serializer.serialize(requestInfo.headers));
                values.put("payload", Serializer.serialize(requestInfo.payload));
                values.put("timestamp", requestInfo.timestamp);
                values.put("ttl", requestInfo.ttl);
                return values;
            }
            default: {
                ShardRecord restEvent = (ShardRecord) item;
                restEvent.getClass();
                ContentValues values = new ContentValues();
                values.put("shard_id", restEvent.shardId);
                values.put("type", restEvent.type);
                values.put("data", Serializer.serialize(restEvent.data));
                values.put("timestamp", restEvent.timestamp);
                values.put("ttl", restEvent.ttl);
                return values;
            }
        }
    }

    /**
     * Rebuilds a record from the cursor's current row. Columns are found by name, so the order of
     * the table's columns does not matter.
     */
    public final Object fromCursor(Cursor cursor) {
        switch (this.type) {
            case 0: {
                String campaignId = cursor.getString(cursor.getColumnIndexOrThrow("campaign_id"));
                String buttonId = cursor.getString(cursor.getColumnIndexOrThrow("button_id"));
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                return new ButtonClickEvent(campaignId, buttonId, timestamp);
            }
            case 1: {
                String hardwareId = cursor.getString(cursor.getColumnIndexOrThrow("hardware_id"));
                String encryptedHardwareId = cursor.getString(cursor.getColumnIndexOrThrow("encrypted_hardware_id"));
                String salt = cursor.getString(cursor.getColumnIndexOrThrow("salt"));
                String iv = cursor.getString(cursor.getColumnIndexOrThrow("iv"));

                // hardware_id must be present; encrypted id, salt and iv may be null.
                return new HardwareIdentity(Objects.requireNonNull(hardwareId), encryptedHardwareId, salt, iv);
            }
            case 2: {
                String campaignId = cursor.getString(cursor.getColumnIndexOrThrow("campaign_id"));
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));

                // CampaignRecord takes the timestamp before the id.
                return new CampaignRecord(timestamp, campaignId);
            }
            case 3: {
                String requestId = cursor.getString(cursor.getColumnIndexOrThrow("request_id"));
                String methodName = cursor.getString(cursor.getColumnIndexOrThrow("method"));
                // Maps the stored name to a code: GET 1, POST 2, PUT 3 and DELETE 4, so PUT gives
                // 3. A code of 0 means no name matched.
                int method = 0;
                if (methodName != null) {
                    if (methodName.equals("GET")) {
                        method = 1;
                    } else if (methodName.equals("POST")) {
                        method = 2;
                    } else if (methodName.equals("PUT")) {
                        method = 3;
                    } else if (methodName.equals("DELETE")) {
                        method = 4;
                    } else {
                        Checks2.fail("No enum constant com.emarsys.core.request.model.RequestMethod.".concat(methodName));
                    }
                } else {
                    Checks.fail("Name is null");
                }

                String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));

                Map map;
                try {
                    // A blob that cannot be deserialized, or that decodes to something other than
                    // a Map, gives an empty headers map instead of failing the read.
                    map = (Map) Serializer.deserialize(cursor.getBlob(cursor.getColumnIndexOrThrow("headers")));
                } catch (DeserializationException | ClassCastException e) {
                    map = new HashMap();
                }

                Map payload;
                try {
                    payload = (Map) Serializer.deserialize(cursor.getBlob(cursor.getColumnIndexOrThrow("payload")));
                } catch (DeserializationException | ClassCastException e) {
                    payload = new HashMap();
                }

                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                long ttl = cursor.getLong(cursor.getColumnIndexOrThrow("ttl"));

                // If no name matched, method is still 0, and throw null raises
                // NullPointerException before any RequestInfo is built.
                if (method == 0) {
                    throw null;
                }

                return new RequestInfo(url, method, payload, map, timestamp, ttl, requestId);
            }
            default: {
                String shardId = cursor.getString(cursor.getColumnIndexOrThrow("shard_id"));
                String shardType = cursor.getString(cursor.getColumnIndexOrThrow("type"));

                Map map;
                try {
                    Object object = Serializer.deserialize(cursor.getBlob(cursor.getColumnIndexOrThrow("data")));
                    // getClass makes a null decode fail with NullPointerException, which the catch
                    // does not cover. A non-Map value is turned into ClassCastException so it
                    // falls back to an empty map, just like an unreadable blob.
                    object.getClass();
                    if (!(object instanceof Map)) {
                        throw new ClassCastException();
                    }
                    map = (Map) object;
                } catch (DeserializationException | ClassCastException e) {
                    map = new HashMap();
                }

                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                long ttl = cursor.getLong(cursor.getColumnIndexOrThrow("ttl"));

                return new ShardRecord(shardId, shardType, map, timestamp, ttl);
            }
        }
    }
}
