/*
 * Encodes and decodes the plugin's data classes and enums for Flutter platform channels by adding
 * custom tag bytes to StandardMessageCodec. The final variant field picks one of twelve tag
 * tables: variants 0 to 10 each have their own, and every other value shares the default table.
 * writeValue writes a tag, then the object as a positional list or the enum as a long. The
 * standard list writer calls writeValue back for each element, so nested custom values get their
 * own tags. readValue reads a tag and calls readValueOfType, which rebuilds the object from its
 * list by position. Tags are reused across variants with different meanings, so a message must be
 * read by a codec of the variant that wrote it.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

/**
 * Message codec for the plugin's data classes; the variant selects which set of types it reads and writes.
 */
  @SuppressWarnings("ALL")
  public class PluginMessageCodec extends StandardMessageCodec {
    /**
     * Set once in the constructor and read on every call. Apart from what StandardMessageCodec
     * itself holds, it is the instance's only state.
     */
    private final int variant;

    /** Creates a new PluginMessageCodec with the specified codec variant. */
    public PluginMessageCodec(int variant) {
      super();
      // The variant is fixed for the instance's life and picks the branch in both readValueOfType and writeValue. Any
      // value other than 0 to 10 selects the default branch, which handles only Choice and
      // Setting.
      this.variant = variant;
    }

    /**
     * Variant 0 has two custom tags: AppOptions at 129 and PluginConfig at 130. Only variants 0 to
     * 4 get shared constants; variants 5 to 10 and the default table need a new
     * PluginMessageCodec(variant).
     */
    public static final PluginMessageCodec CORE_CODEC = new PluginMessageCodec(0);

    /**
     * Variant 1 uses tag 128 for BucketInfo and 129 for Retention, both sent as plain positional
     * lists with no required slot.
     */
    public static final PluginMessageCodec AUTH_CODEC = new PluginMessageCodec(1);

    /**
     * Variant 2 uses tags 128 to 134 for Item, ListResult, Prefix, ObjectInfo, BucketList, Owner
     * and Principal, in that order.
     */
    public static final PluginMessageCodec STORAGE_CODEC = new PluginMessageCodec(2);

    /**
     * Variant 3 has one custom tag, 128, for Principal; every other value goes through the
     * standard codec.
     */
    public static final PluginMessageCodec FIRESTORE_CODEC = new PluginMessageCodec(3);

    /**
     * Variant 4 uses tags 128 to 135 for Grant, ErrorDetail, ErrorStatus, Response, StatusDetails,
     * PigeonLogEntry, ScopeLimitEntry and Principal.
     */
    public static final PluginMessageCodec CRASHLYTICS_CODEC = new PluginMessageCodec(4);

    /**
     * StandardMessageCodec.readValue calls this for every tag it reads. Each custom branch then
     * calls readValue for the payload, which comes back here, so the elements of a list are
     * decoded with this same table before the object is built from them. When a required slot is
     * null, the branch calls FieldErrors.reportNull and returns null. An element of the wrong type
     * throws ClassCastException, and a list that is too short throws IndexOutOfBoundsException.
     */
    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
      // Every inner case ends in a return, so no outer case can fall through into the next
      // variant's table even though there are no break statements.
      switch (variant) {
        
        case 0:
          switch (type) {
            case (byte) 129: 
              {
                // Positions 0 to 14 mirror the order in which writeValue adds the fields. A list shorter
                // than 15 entries throws IndexOutOfBoundsException at the first missing index.
                ArrayList list = (ArrayList) readValue(buffer);
                AppOptions appOptions = new AppOptions();
                // The four required strings are checked in list order, and the first null stops
                // the read. With apiKey present and appId null, only the appId message is reported
                // and null is returned, so a partly filled AppOptions is never handed back.
                String apiKey = (String) list.get(0);
                if (apiKey == null) {
                  FieldErrors.reportNull("Nonnull field \"apiKey\" is null.");
                  return null;
                }
                appOptions.apiKey = apiKey;
                String appId = (String) list.get(1);
                if (appId == null) {
                  FieldErrors.reportNull("Nonnull field \"appId\" is null.");
                  return null;
                }
                appOptions.appId = appId;
                String messagingSenderId = (String) list.get(2);
                if (messagingSenderId == null) {
                  FieldErrors.reportNull("Nonnull field \"messagingSenderId\" is null.");
                  return null;
                }
                appOptions.messagingSenderId = messagingSenderId;
                String projectId = (String) list.get(3);
                if (projectId == null) {
                  FieldErrors.reportNull("Nonnull field \"projectId\" is null.");
                  return null;
                }
                appOptions.projectId = projectId;
                // Slots 4 to 14 are optional. A null there leaves the matching field null with no
                // report.
                appOptions.option4 = (String) list.get(4);
                appOptions.option5 = (String) list.get(5);
                appOptions.option6 = (String) list.get(6);
                appOptions.option7 = (String) list.get(7);
                appOptions.option8 = (String) list.get(8);
                appOptions.option9 = (String) list.get(9);
                appOptions.option10 = (String) list.get(10);
                appOptions.option11 = (String) list.get(11);
                appOptions.option12 = (String) list.get(12);
                appOptions.option13 = (String) list.get(13);
                appOptions.option14 = (String) list.get(14);
                return appOptions;
              }
            
            case (byte) 130: 
              {
                // PluginConfig has four slots. name, options and pluginConstants are required;
                // enabled may be null.
                ArrayList list = (ArrayList) readValue(buffer);
                PluginConfig pluginConfig = new PluginConfig();
                String name = (String) list.get(0);
                if (name == null) {
                  FieldErrors.reportNull("Nonnull field \"name\" is null.");
                  return null;
                }
                pluginConfig.name = name;
                // Slot 1 is already an AppOptions. writeValue puts the object itself in the list,
                // and the recursive write tags it 129, so the inner readValue rebuilt it before
                // this cast. If that nested read returned null for a missing field, options is
                // reported as null here as well.
                AppOptions options = (AppOptions) list.get(1);
                if (options == null) {
                  FieldErrors.reportNull("Nonnull field \"options\" is null.");
                  return null;
                }
                pluginConfig.options = options;
                pluginConfig.enabled = (Boolean) list.get(2);
                // The map is taken as a raw Map. Its keys and values were decoded by readValue, so
                // any custom values inside it use this variant's tags.
                Map pluginConstants = (Map) list.get(3);
                if (pluginConstants == null) {
                  FieldErrors.reportNull("Nonnull field \"pluginConstants\" is null.");
                  return null;
                }
                pluginConfig.pluginConstants = pluginConstants;
                return pluginConfig;
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 1:
          switch (type) {
            case (byte) 128: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                BucketInfo bucketInfo = new BucketInfo();
                // None of BucketInfo's fifteen slots is checked, so an all-null list decodes to an
                // object whose fields are all null.
                bucketInfo.string0 = (String) list.get(0);
                // The standard codec returns a whole number as Integer when it was sent in the
                // 32-bit form and as Long when sent in the 64-bit form. Each numeric slot is
                // therefore widened to Long: an Integer 5 becomes Long 5, and null stays null. Any
                // other type, such as a Double, throws ClassCastException in the Long cast.
                Object long1 = list.get(1);
                bucketInfo.long1 = long1 == null ? null
                        : Long.valueOf(long1 instanceof Integer ? ((Integer) long1).intValue()
                        : ((Long) long1).longValue());
                Object long2 = list.get(2);
                bucketInfo.long2 = long2 == null ? null
                        : Long.valueOf(long2 instanceof Integer ? ((Integer) long2).intValue()
                        : ((Long) long2).longValue());
                bucketInfo.boolean3 = (Boolean) list.get(3);
                bucketInfo.string4 = (String) list.get(4);
                bucketInfo.string5 = (String) list.get(5);
                Object long6 = list.get(6);
                bucketInfo.long6 = long6 == null ? null
                        : Long.valueOf(long6 instanceof Integer ? ((Integer) long6).intValue()
                        : ((Long) long6).longValue());
                bucketInfo.boolean7 = (Boolean) list.get(7);
                bucketInfo.boolean8 = (Boolean) list.get(8);
                bucketInfo.string9 = (String) list.get(9);
                bucketInfo.boolean10 = (Boolean) list.get(10);
                bucketInfo.boolean11 = (Boolean) list.get(11);
                bucketInfo.boolean12 = (Boolean) list.get(12);
                bucketInfo.map13 = (Map) list.get(13);
                bucketInfo.list14 = (List) list.get(14);
                return bucketInfo;
              }
            
            case (byte) 129: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                Retention retention = new Retention();
                // Retention has four optional slots: two booleans, then two numbers widened to
                // Long the same way as BucketInfo's.
                retention.boolean0 = (Boolean) list.get(0);
                retention.boolean1 = (Boolean) list.get(1);
                Object long2 = list.get(2);
                retention.long2 = long2 == null ? null
                        : Long.valueOf(long2 instanceof Integer ? ((Integer) long2).intValue()
                        : ((Long) long2).longValue());
                Object long3 = list.get(3);
                retention.long3 = long3 == null ? null
                        : Long.valueOf(long3 instanceof Integer ? ((Integer) long3).intValue()
                        : ((Long) long3).longValue());
                return retention;
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 2:
          switch (type) {
            case (byte) 128: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                Item item = new Item();
                // Only name in slot 0 is required; slots 1 to 3 may be null.
                String name = (String) list.get(0);
                if (name == null) {
                  FieldErrors.reportNull("Nonnull field \"name\" is null.");
                  return null;
                }
                item.name = name;
                item.string1 = (String) list.get(1);
                item.string2 = (String) list.get(2);
                item.string3 = (String) list.get(3);
                return item;
              }
            
            case (byte) 129: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                ListResult listResult = new ListResult();
                // ListResult's required slots are 0, 4, 5, 7 and 8. They are checked as they are
                // reached, so a null name stops the read before maxKeys is looked at.
                String name = (String) list.get(0);
                if (name == null) {
                  FieldErrors.reportNull("Nonnull field \"name\" is null.");
                  return null;
                }
                listResult.name = name;
                listResult.string1 = (String) list.get(1);
                listResult.string2 = (String) list.get(2);
                listResult.string3 = (String) list.get(3);
                // maxKeys is widened before its null check, so an Integer 1000 is accepted and
                // stored as Long 1000.
                Object maxKeysValue = list.get(4);
                Long maxKeys = maxKeysValue == null ? null
                        : Long.valueOf(maxKeysValue instanceof Integer ? ((Integer) maxKeysValue).intValue()
                        : ((Long) maxKeysValue).longValue());
                if (maxKeys == null) {
                  FieldErrors.reportNull("Nonnull field \"maxKeys\" is null.");
                  return null;
                }
                listResult.maxKeys = maxKeys;
                Boolean isTruncated = (Boolean) list.get(5);
                if (isTruncated == null) {
                  FieldErrors.reportNull("Nonnull field \"isTruncated\" is null.");
                  return null;
                }
                listResult.isTruncated = isTruncated;
                listResult.string6 = (String) list.get(6);
                // The element lists are cast to raw List without checking their elements. The
                // elements were decoded by their own tags in this variant while the outer list was
                // read.
                List contentsList = (List) list.get(7);
                if (contentsList == null) {
                  FieldErrors.reportNull("Nonnull field \"contentsList\" is null.");
                  return null;
                }
                listResult.contentsList = contentsList;
                List commonPrefixesList = (List) list.get(8);
                if (commonPrefixesList == null) {
                  FieldErrors.reportNull("Nonnull field \"commonPrefixesList\" is null.");
                  return null;
                }
                listResult.commonPrefixesList = commonPrefixesList;
                listResult.string9 = (String) list.get(9);
                return listResult;
              }
            
            case (byte) 130: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                Prefix prefix = new Prefix();
                // Prefix has one required string in slot 0. The report names it prefix, after the
                // field it fills.
                String value = (String) list.get(0);
                if (value == null) {
                  FieldErrors.reportNull("Nonnull field \"prefix\" is null.");
                  return null;
                }
                prefix.prefix = value;
                return prefix;
              }
            
            case (byte) 131: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                ObjectInfo objectInfo = new ObjectInfo();
                // All six ObjectInfo slots are required, so any single null slot returns null
                // after one report.
                String key = (String) list.get(0);
                if (key == null) {
                  FieldErrors.reportNull("Nonnull field \"key\" is null.");
                  return null;
                }
                objectInfo.key = key;
                String lastModified = (String) list.get(1);
                if (lastModified == null) {
                  FieldErrors.reportNull("Nonnull field \"lastModified\" is null.");
                  return null;
                }
                objectInfo.lastModified = lastModified;
                String eTag = (String) list.get(2);
                if (eTag == null) {
                  FieldErrors.reportNull("Nonnull field \"eTag\" is null.");
                  return null;
                }
                objectInfo.eTag = eTag;
                Object sizeValue = list.get(3);
                Long size = sizeValue == null ? null
                        : Long.valueOf(sizeValue instanceof Integer ? ((Integer) sizeValue).intValue()
                        : ((Long) sizeValue).longValue());
                if (size == null) {
                  FieldErrors.reportNull("Nonnull field \"size\" is null.");
                  return null;
                }
                objectInfo.size = size;
                Object ownerValue = list.get(4);
                // Owner is nested as a bare list, not a tagged value: writeValue adds
                // owner.toList(), so this slot is a plain ArrayList for Owner.fromList. If the
                // Owner object itself were added, it would come back already decoded through tag
                // 133, and the ArrayList cast would throw.
                Owner owner = ownerValue == null ? null : Owner.fromList((ArrayList) ownerValue);
                if (owner == null) {
                  FieldErrors.reportNull("Nonnull field \"owner\" is null.");
                  return null;
                }
                objectInfo.owner = owner;
                String storageClass = (String) list.get(5);
                if (storageClass == null) {
                  FieldErrors.reportNull("Nonnull field \"storageClass\" is null.");
                  return null;
                }
                objectInfo.storageClass = storageClass;
                return objectInfo;
              }
            
            case (byte) 132: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                BucketList bucketList = new BucketList();
                Object ownerValue = list.get(0);
                // The owner uses the same bare-list form as in ObjectInfo. A null owner slot is
                // reported before the buckets slot is read.
                Owner owner = ownerValue == null ? null : Owner.fromList((ArrayList) ownerValue);
                if (owner == null) {
                  FieldErrors.reportNull("Nonnull field \"owner\" is null.");
                  return null;
                }
                bucketList.owner = owner;
                List buckets = (List) list.get(1);
                if (buckets == null) {
                  FieldErrors.reportNull("Nonnull field \"buckets\" is null.");
                  return null;
                }
                bucketList.buckets = buckets;
                return bucketList;
              }
            
            case (byte) 133: 
              // A top-level Owner is tagged 133 and rebuilt from its list. The same list form
              // appears untagged inside ObjectInfo and BucketList.
              return Owner.fromList((ArrayList) readValue(buffer));
            
            case (byte) 134: 
              // Principal has tag 134 here, 128 in variant 3 and 135 in variant 4, so its tag byte
              // only means Principal together with the variant.
              return Principal.fromList((ArrayList) readValue(buffer));
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 3:
          switch (type) {
            case (byte) 128: 
              // In this variant tag 128 is Principal, while in variant 1 it is BucketInfo and in
              // variant 2 Item.
              return Principal.fromList((ArrayList) readValue(buffer));
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 4:
          switch (type) {
            case (byte) 128: 
              // A top-level Grant is tagged 128. Inside Response it travels untagged, as its bare
              // list.
              return Grant.fromList((ArrayList) readValue(buffer));
            
            case (byte) 129: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                ErrorDetail errorDetail = new ErrorDetail();
                // Both ErrorDetail slots are optional strings and are copied as they are.
                errorDetail.string0 = (String) list.get(0);
                errorDetail.string1 = (String) list.get(1);
                return errorDetail;
              }
            
            case (byte) 130: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                ErrorStatus errorStatus = new ErrorStatus();
                // errorCode is the only required slot of ErrorStatus. It is widened from Integer
                // or Long before the null check.
                Object errorCodeValue = list.get(0);
                Long errorCode = errorCodeValue == null ? null
                        : Long.valueOf(errorCodeValue instanceof Integer ? ((Integer) errorCodeValue).intValue()
                        : ((Long) errorCodeValue).longValue());
                if (errorCode == null) {
                  FieldErrors.reportNull("Nonnull field \"errorCode\" is null.");
                  return null;
                }
                errorStatus.errorCode = errorCode;
                errorStatus.string1 = (String) list.get(1);
                errorStatus.string2 = (String) list.get(2);
                return errorStatus;
              }
            
            case (byte) 131: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                Response response = new Response();
                response.string0 = (String) list.get(0);
                response.string1 = (String) list.get(1);
                Object grantValue = list.get(2);
                // grant is optional. A null slot stays null; otherwise it is rebuilt from the list
                // form that writeValue writes.
                response.grant = grantValue == null ? null : Grant.fromList((ArrayList) grantValue);
                return response;
              }
            
            case (byte) 132: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                StatusDetails statusDetails = new StatusDetails();
                // statusCode is required and widened to Long; the six strings after it are
                // optional.
                Object statusCodeValue = list.get(0);
                Long statusCode = statusCodeValue == null ? null
                        : Long.valueOf(statusCodeValue instanceof Integer ? ((Integer) statusCodeValue).intValue()
                        : ((Long) statusCodeValue).longValue());
                if (statusCode == null) {
                  FieldErrors.reportNull("Nonnull field \"statusCode\" is null.");
                  return null;
                }
                statusDetails.statusCode = statusCode;
                statusDetails.string1 = (String) list.get(1);
                statusDetails.string2 = (String) list.get(2);
                statusDetails.string3 = (String) list.get(3);
                statusDetails.string4 = (String) list.get(4);
                statusDetails.string5 = (String) list.get(5);
                statusDetails.string6 = (String) list.get(6);
                return statusDetails;
              }
            
            case (byte) 133: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                PigeonLogEntry logEntry = new PigeonLogEntry();
                // timestamp is widened like the other numbers: an Integer 1700 is stored as Long
                // 1700.
                Object timestampValue = list.get(0);
                Long timestamp = timestampValue == null ? null
                        : Long.valueOf(timestampValue instanceof Integer ? ((Integer) timestampValue).intValue()
                        : ((Long) timestampValue).longValue());
                if (timestamp == null) {
                  FieldErrors.reportNull("Nonnull field \"timestamp\" is null.");
                  return null;
                }
                logEntry.timestamp = timestamp;
                // Java enums are sent as their index into values().
                Object levelValue = list.get(1);
                // The index must arrive as Integer, which is what writeValue sends. An index past
                // the end of values(), for example 7 when LogLevel has fewer than eight constants,
                // throws ArrayIndexOutOfBoundsException instead of being reported.
                LogLevel level = levelValue == null ? null : LogLevel.values()[((Integer) levelValue).intValue()];
                if (level == null) {
                  FieldErrors.reportNull("Nonnull field \"level\" is null.");
                  return null;
                }
                logEntry.level = level;
                Object categoryValue = list.get(2);
                // category is read the same way as level: an Integer index into values(), with no
                // range check.
                LogCategory category = categoryValue == null ? null
                        : LogCategory.values()[((Integer) categoryValue).intValue()];
                if (category == null) {
                  FieldErrors.reportNull("Nonnull field \"category\" is null.");
                  return null;
                }
                logEntry.category = category;
                // tag, message and threadName are required; extras and throwable may be null.
                String tag = (String) list.get(3);
                if (tag == null) {
                  FieldErrors.reportNull("Nonnull field \"tag\" is null.");
                  return null;
                }
                logEntry.tag = tag;
                String message = (String) list.get(4);
                if (message == null) {
                  FieldErrors.reportNull("Nonnull field \"message\" is null.");
                  return null;
                }
                logEntry.message = message;
                String threadName = (String) list.get(5);
                if (threadName == null) {
                  FieldErrors.reportNull("Nonnull field \"threadName\" is null.");
                  return null;
                }
                logEntry.threadName = threadName;
                logEntry.extras = (Map) list.get(6);
                logEntry.throwable = (String) list.get(7);
                return logEntry;
              }
            
            case (byte) 134: 
              {
                ArrayList list = (ArrayList) readValue(buffer);
                ScopeLimitEntry scopeLimitEntry = new ScopeLimitEntry();
                // action and region are required; bucket and prefix may be null.
                String action = (String) list.get(0);
                if (action == null) {
                  FieldErrors.reportNull("Nonnull field \"action\" is null.");
                  return null;
                }
                scopeLimitEntry.action = action;
                String region = (String) list.get(1);
                if (region == null) {
                  FieldErrors.reportNull("Nonnull field \"region\" is null.");
                  return null;
                }
                scopeLimitEntry.region = region;
                scopeLimitEntry.bucket = (String) list.get(2);
                scopeLimitEntry.prefix = (String) list.get(3);
                return scopeLimitEntry;
              }
            
            case (byte) 135: 
              // In variant 4, Principal is tagged 135. Its list form is the same one Owner-free
              // variants 2 and 3 use with their own tags.
              return Principal.fromList((ArrayList) readValue(buffer));
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 5:
          // Kotlin enums are sent as their raw value.
          switch (type) {
            case (byte) 129: 
              {
                // The raw value must arrive as Long. writeValue widens each raw to long, and the
                // standard codec returns the 64-bit form as Long. A null payload returns null with
                // no report.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                // Narrowing keeps only the low 32 bits, so a raw of 4294967297 would be compared
                // as 1.
                int raw = (int) asLong.longValue();
                // The loop returns the first constant whose getRaw() equals raw. A raw that
                // matches no constant returns null without calling FieldErrors.
                for (Kind kind : Kind.values()) {
                  if (kind.getRaw() == raw) {
                    return kind;
                  }
                }
                return null;
              }
            
            case (byte) 130: 
              {
                // Format is looked up by raw value the same way as Kind. An unmatched raw gives
                // null.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Format format : Format.values()) {
                  if (format.getRaw() == raw) {
                    return format;
                  }
                }
                return null;
              }
            
            case (byte) 131: 
              {
                // Region uses the same raw-value scan; a null payload or an unknown raw both give
                // null.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Region region : Region.values()) {
                  if (region.getRaw() == raw) {
                    return region;
                  }
                }
                return null;
              }
            
            case (byte) 132: 
              {
                // Tone is decoded by the same linear search over values(); the cost grows with the
                // number of constants.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Tone tone : Tone.values()) {
                  if (tone.getRaw() == raw) {
                    return tone;
                  }
                }
                return null;
              }
            
            case (byte) 133: 
              {
                // Phase raw lookup: the first matching constant wins, and no match yields null.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Phase phase : Phase.values()) {
                  if (phase.getRaw() == raw) {
                    return phase;
                  }
                }
                return null;
              }
            
            case (byte) 134: 
              {
                // Source raw lookup, identical in form to the five cases above it.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Source source : Source.values()) {
                  if (source.getRaw() == raw) {
                    return source;
                  }
                }
                return null;
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 6:
          switch (type) {
            case (byte) 129: 
              {
                // A payload that is not a List, such as a bare String, returns null instead of
                // throwing. A list shorter than two entries throws IndexOutOfBoundsException.
                Object entryValue = readValue(buffer);
                List<Object> entryList = entryValue instanceof List ? (List<Object>) entryValue : null;
                // Positions follow the array writeValue writes: the string first, the map second.
                return entryList == null ? null : new ConstantEntry(
                  (String) entryList.get(0),
                  (Map) entryList.get(1)
                );
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 7:
          switch (type) {
            case (byte) 129: 
              {
                // Unit is decoded from its raw long, as in variant 5; an unknown raw yields null.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Unit unit : Unit.values()) {
                  if (unit.getRaw() == raw) {
                    return unit;
                  }
                }
                return null;
              }
            
            case (byte) 130: 
              {
                // Scale raw lookup. Scale values also reach UnitScale at tag 136 through this
                // case.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Scale scale : Scale.values()) {
                  if (scale.getRaw() == raw) {
                    return scale;
                  }
                }
                return null;
              }
            
            case (byte) 131: 
              {
                // Shape raw lookup. Its results also fill slot 0 of ShapeNamed at tag 138.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Shape shape : Shape.values()) {
                  if (shape.getRaw() == raw) {
                    return shape;
                  }
                }
                return null;
              }
            
            case (byte) 132: 
              {
                // The third slot must arrive as Long. An Integer there would throw
                // ClassCastException, since this case does not widen.
                Object switchesValue = readValue(buffer);
                List<Object> switchesList = switchesValue instanceof List ? (List<Object>) switchesValue : null;
                // Slots follow writeValue's array order: the two booleans, then the long.
                return switchesList == null ? null : new Switches(
                  (Boolean) switchesList.get(0),
                  (Boolean) switchesList.get(1),
                  (Long) switchesList.get(2)
                );
              }
            
            case (byte) 133: 
              {
                // x and y must arrive as Double and the third slot as Long. A null list element
                // passes the casts as null.
                Object pointValue = readValue(buffer);
                List<Object> pointList = pointValue instanceof List ? (List<Object>) pointValue : null;
                // Point is read as x, y and then the long, the same order in which writeValue passes them.
                return pointList == null ? null : new Point(
                  (Double) pointList.get(0),
                  (Double) pointList.get(1),
                  (Long) pointList.get(2)
                );
              }
            
            case (byte) 134: 
              {
                // Slot 0 must already be a Point, decoded through tag 133 when the inner list was
                // read.
                Object holderValue = readValue(buffer);
                List<Object> holderList = holderValue instanceof List ? (List<Object>) holderValue : null;
                return holderList == null ? null : new PointHolder(
                  (Point) holderList.get(0)
                );
              }
            
            case (byte) 135: 
              {
                // The single slot is cast straight to Long. writeValue supplies the Long field
                // itself, so the 64-bit form comes back as Long.
                Object holderValue = readValue(buffer);
                List<Object> holderList = holderValue instanceof List ? (List<Object>) holderValue : null;
                return holderList == null ? null : new LongHolder(
                  (Long) holderList.get(0)
                );
              }
            
            case (byte) 136: 
              {
                Object unitScaleValue = readValue(buffer);
                List<Object> unitScaleList = unitScaleValue instanceof List ? (List<Object>) unitScaleValue : null;
                // The order is scale then unit, matching the Enum array writeValue writes. Both slots must
                // already have decoded to Scale and Unit, through tags 130 and 129.
                return unitScaleList == null ? null : new UnitScale(
                  (Scale) unitScaleList.get(0),
                  (Unit) unitScaleList.get(1)
                );
              }
            
            case (byte) 137: 
              {
                // Two string slots, name then value, in the order of the String array writeValue
                // writes.
                Object nameValueValue = readValue(buffer);
                List<Object> nameValueList = nameValueValue instanceof List ? (List<Object>) nameValueValue : null;
                return nameValueList == null ? null : new NameValue(
                  (String) nameValueList.get(0),
                  (String) nameValueList.get(1)
                );
              }
            
            case (byte) 138: 
              {
                // Slot 0 arrives as a Shape through tag 131 and slot 1 as a NameValue through tag
                // 137. Slot 2 is kept as a raw List.
                Object shapeNamedValue = readValue(buffer);
                List<Object> shapeNamedList = shapeNamedValue instanceof List ? (List<Object>) shapeNamedValue : null;
                return shapeNamedList == null ? null : new ShapeNamed(
                  (Shape) shapeNamedList.get(0),
                  (NameValue) shapeNamedList.get(1),
                  (List) shapeNamedList.get(2)
                );
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 8:
          // Variant 8 is read by readEnumOrObject. Its tags 129 to 156 must stay in step with the
          // variant 8 branch of writeValue.
          return readEnumOrObject(type, buffer);
        
        case 9:
          switch (type) {
            case (byte) 129: 
              {
                Object settingsValue = readValue(buffer);
                List<Object> settingsList = settingsValue instanceof List ? (List<Object>) settingsValue : null;
                // Slots follow writeValue's array order: two booleans, then the map.
                return settingsList == null ? null : new Settings(
                  (Boolean) settingsList.get(0),
                  (Boolean) settingsList.get(1),
                  (Map) settingsList.get(2)
                );
              }
            
            case (byte) 130: 
              {
                // Toggle has one Boolean slot; a non-list payload gives null.
                Object toggleValue = readValue(buffer);
                List<Object> toggleList = toggleValue instanceof List ? (List<Object>) toggleValue : null;
                return toggleList == null ? null : new Toggle(
                  (Boolean) toggleList.get(0)
                );
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        case 10:
          switch (type) {
            case (byte) 129: 
              {
                // Method is decoded from its raw long by scanning values(). The result also fills
                // slot 0 of Detail at tag 136.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Method method : Method.values()) {
                  if (method.getRaw() == raw) {
                    return method;
                  }
                }
                return null;
              }
            
            case (byte) 130: 
              {
                // Channel raw lookup. The result also fills slot 0 of Holder at tag 138.
                Long asLong = (Long) readValue(buffer);
                if (asLong == null) {
                  return null;
                }
                int raw = (int) asLong.longValue();
                for (Channel channel : Channel.values()) {
                  if (channel.getRaw() == raw) {
                    return channel;
                  }
                }
                return null;
              }
            
            case (byte) 131: 
              {
                Object infoValue = readValue(buffer);
                List<Object> infoList = infoValue instanceof List ? (List<Object>) infoValue : null;
                // Info is read by position, so this order must stay in step with Info.toList(),
                // which writeValue uses to write it.
                return infoList == null ? null : new Info(
                  (List) infoList.get(0),
                  (String) infoList.get(1),
                  (String) infoList.get(2),
                  (String) infoList.get(3)
                );
              }
            
            case (byte) 132: 
              {
                Object optionValue = readValue(buffer);
                List<Object> optionList = optionValue instanceof List ? (List<Object>) optionValue : null;
                // Slot 1 must have been written as a Limits object so that tag 133 decoded it.
                // Option.toList() decides that layout and the order of all five slots.
                return optionList == null ? null : new Option(
                  (Boolean) optionList.get(0),
                  (Limits) optionList.get(1),
                  (String) optionList.get(2),
                  (String) optionList.get(3),
                  (String) optionList.get(4)
                );
              }
            
            case (byte) 133: 
              {
                // Limits has two Boolean slots read by position, in the order Limits.toList()
                // writes them.
                Object limitsValue = readValue(buffer);
                List<Object> limitsList = limitsValue instanceof List ? (List<Object>) limitsValue : null;
                return limitsList == null ? null : new Limits(
                  (Boolean) limitsList.get(0),
                  (Boolean) limitsList.get(1)
                );
              }
            
            case (byte) 134: 
              {
                // Tagged has a string, then a raw List whose elements were decoded by this
                // variant's tags.
                Object taggedValue = readValue(buffer);
                List<Object> taggedList = taggedValue instanceof List ? (List<Object>) taggedValue : null;
                return taggedList == null ? null : new Tagged(
                  (String) taggedList.get(0),
                  (List) taggedList.get(1)
                );
              }
            
            case (byte) 135: 
              {
                // Six string slots are read by position, in the order Descriptor.toList() writes
                // them.
                Object descriptorValue = readValue(buffer);
                List<Object> descriptorList = descriptorValue instanceof List ? (List<Object>) descriptorValue : null;
                return descriptorList == null ? null : new Descriptor(
                  (String) descriptorList.get(0),
                  (String) descriptorList.get(1),
                  (String) descriptorList.get(2),
                  (String) descriptorList.get(3),
                  (String) descriptorList.get(4),
                  (String) descriptorList.get(5)
                );
              }
            
            case (byte) 136: 
              {
                // Slot 0 must already be a Method, decoded through tag 129 in this variant.
                Object detailValue = readValue(buffer);
                List<Object> detailList = detailValue instanceof List ? (List<Object>) detailValue : null;
                return detailList == null ? null : new Detail(
                  (Method) detailList.get(0),
                  (String) detailList.get(1),
                  (String) detailList.get(2)
                );
              }
            
            case (byte) 137: 
              {
                // writeValue wraps the Descriptor object itself, so the recursive write tags it
                // 135 and slot 0 comes back as a Descriptor.
                Object noticeValue = readValue(buffer);
                List<Object> noticeList = noticeValue instanceof List ? (List<Object>) noticeValue : null;
                return noticeList == null ? null : new Notice(
                  (Descriptor) noticeList.get(0)
                );
              }
            
            case (byte) 138: 
              {
                // Slot 0 must already be a Channel, decoded through tag 130.
                Object holderValue = readValue(buffer);
                List<Object> holderList = holderValue instanceof List ? (List<Object>) holderValue : null;
                return holderList == null ? null : new Holder(
                  (Channel) holderList.get(0),
                  (String) holderList.get(1),
                  (String) holderList.get(2)
                );
              }
            
            case (byte) 139: 
              {
                // Sample has two strings, then a raw List, in the order Sample.toList() writes
                // them.
                Object sampleValue = readValue(buffer);
                List<Object> sampleList = sampleValue instanceof List ? (List<Object>) sampleValue : null;
                return sampleList == null ? null : new Sample(
                  (String) sampleList.get(0),
                  (String) sampleList.get(1),
                  (List) sampleList.get(2)
                );
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
        
        // Any variant outside 0 to 10, negative numbers included, lands here.
        default: 
          switch (type) {
            case (byte) 129: 
              {
                // Choice has one Boolean slot. A non-list payload gives null rather than an
                // exception.
                Object choiceValue = readValue(buffer);
                List<Object> choiceList = choiceValue instanceof List ? (List<Object>) choiceValue : null;
                return choiceList == null ? null : new Choice(
                  (Boolean) choiceList.get(0)
                );
              }
            
            case (byte) 130: 
              {
                // Setting has the same one-Boolean layout as Choice but is told apart by its tag,
                // 130.
                Object settingValue = readValue(buffer);
                List<Object> settingList = settingValue instanceof List ? (List<Object>) settingValue : null;
                return settingList == null ? null : new Setting(
                  (Boolean) settingList.get(0)
                );
              }
            
            default:   
              return super.readValueOfType(type, buffer);
          }
      }
    }
    /**
     * Writes a tag byte followed by the payload. Objects go out as positional lists and enums as
     * their raw value widened to long. The branch of readValueOfType for the same variant must use the same tag
     * and the same positions.
     */
    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
      // Within an arm, the instanceof tests are tried in order and the first match writes the
      // value. A value that matches none goes to super.writeValue, which writes the standard types
      // and throws IllegalArgumentException for anything else.
      switch (variant) {
        
        case 0:
          if (value instanceof AppOptions) {
            // Tag 129 is written as its low eight bits, 0x81. Read back as a signed byte that is
            // -127, the value of the (byte) 129 case label in readValueOfType. Each tag written here must
            // therefore equal a case label in the same variant's branch of readValueOfType.
            stream.write(129);
            AppOptions appOptions = (AppOptions) value;
            // The capacity equals the number of adds, and the reader takes exactly positions 0 to
            // 14, so adding or removing a field here requires the same change in readValueOfType.
            ArrayList<Object> list = new ArrayList<>(15);
            list.add(appOptions.apiKey);
            list.add(appOptions.appId);
            list.add(appOptions.messagingSenderId);
            list.add(appOptions.projectId);
            list.add(appOptions.option4);
            list.add(appOptions.option5);
            list.add(appOptions.option6);
            list.add(appOptions.option7);
            list.add(appOptions.option8);
            list.add(appOptions.option9);
            list.add(appOptions.option10);
            list.add(appOptions.option11);
            list.add(appOptions.option12);
            list.add(appOptions.option13);
            list.add(appOptions.option14);
            writeValue(stream, list);
          } else 
          if (value instanceof PluginConfig) {
            stream.write(130);
            PluginConfig pluginConfig = (PluginConfig) value;
            // options goes in as the AppOptions object itself, not as a list, so the recursive
            // writeValue tags it 129. The reader relies on that when it casts slot 1 to
            // AppOptions.
            ArrayList<Object> list = new ArrayList<>(4);
            list.add(pluginConfig.name);
            list.add(pluginConfig.options);
            list.add(pluginConfig.enabled);
            list.add(pluginConfig.pluginConstants);
            writeValue(stream, list);
          } else 
           {
            super.writeValue(stream, value);
          }
          // Without this break, a value already written would fall into the variant 1 checks and
          // reach super.writeValue again, writing it a second time.
          break;
        
        case 1:
          if (value instanceof BucketInfo) {
            stream.write(128);
            BucketInfo bucketInfo = (BucketInfo) value;
            // The numeric fields go in as their boxed objects. A Long is written in the 64-bit
            // form, and the reader widens either form anyway.
            ArrayList<Object> list = new ArrayList<>(15);
            list.add(bucketInfo.string0);
            list.add(bucketInfo.long1);
            list.add(bucketInfo.long2);
            list.add(bucketInfo.boolean3);
            list.add(bucketInfo.string4);
            list.add(bucketInfo.string5);
            list.add(bucketInfo.long6);
            list.add(bucketInfo.boolean7);
            list.add(bucketInfo.boolean8);
            list.add(bucketInfo.string9);
            list.add(bucketInfo.boolean10);
            list.add(bucketInfo.boolean11);
            list.add(bucketInfo.boolean12);
            list.add(bucketInfo.map13);
            list.add(bucketInfo.list14);
            writeValue(stream, list);
          } else 
          if (value instanceof Retention) {
            stream.write(129);
            Retention retention = (Retention) value;
            // Retention's four fields are added in the order the reader takes them: two booleans,
            // then two longs.
            ArrayList<Object> list = new ArrayList<>(4);
            list.add(retention.boolean0);
            list.add(retention.boolean1);
            list.add(retention.long2);
            list.add(retention.long3);
            writeValue(stream, list);
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 2:
          if (value instanceof Item) {
            stream.write(128);
            Item item = (Item) value;
            // name goes first because the reader requires slot 0 and reports it by that name.
            ArrayList<Object> list = new ArrayList<>(4);
            list.add(item.name);
            list.add(item.string1);
            list.add(item.string2);
            list.add(item.string3);
            writeValue(stream, list);
          } else 
          if (value instanceof ListResult) {
            stream.write(129);
            ListResult listResult = (ListResult) value;
            // Writing does not check the required fields. A null name, maxKeys, isTruncated,
            // contentsList or commonPrefixesList is only caught when the message is read.
            ArrayList<Object> list = new ArrayList<>(10);
            list.add(listResult.name);
            list.add(listResult.string1);
            list.add(listResult.string2);
            list.add(listResult.string3);
            list.add(listResult.maxKeys);
            list.add(listResult.isTruncated);
            list.add(listResult.string6);
            list.add(listResult.contentsList);
            list.add(listResult.commonPrefixesList);
            list.add(listResult.string9);
            writeValue(stream, list);
          } else 
          if (value instanceof Prefix) {
            stream.write(130);
            Prefix prefix = (Prefix) value;
            // A one-slot list keeps the same shape as the other objects, so the reader can take
            // get(0).
            ArrayList<Object> list = new ArrayList<>(1);
            list.add(prefix.prefix);
            writeValue(stream, list);
          } else 
          if (value instanceof ObjectInfo) {
            stream.write(131);
            ObjectInfo objectInfo = (ObjectInfo) value;
            ArrayList<Object> list = new ArrayList<>(6);
            list.add(objectInfo.key);
            list.add(objectInfo.lastModified);
            list.add(objectInfo.eTag);
            list.add(objectInfo.size);
            Owner owner = objectInfo.owner;
            // owner goes in as its toList() result so the reader finds a bare ArrayList for
            // Owner.fromList. A null owner stays null and is then reported by the reader.
            list.add(owner == null ? null : owner.toList());
            list.add(objectInfo.storageClass);
            writeValue(stream, list);
          } else 
          if (value instanceof BucketList) {
            stream.write(132);
            BucketList bucketList = (BucketList) value;
            ArrayList<Object> list = new ArrayList<>(2);
            Owner owner = bucketList.owner;
            // Same bare-list form for the owner as in ObjectInfo. buckets follows as a list whose
            // elements are written with this variant's tags.
            list.add(owner == null ? null : owner.toList());
            list.add(bucketList.buckets);
            writeValue(stream, list);
          } else 
          if (value instanceof Owner) {
            stream.write(133);
            // A standalone Owner gets its own tag, 133, and its toList() form as the payload.
            writeValue(stream, ((Owner) value).toList());
          } else 
          if (value instanceof Principal) {
            stream.write(134);
            // Principal is written with tag 134 here, matching case 134 of variant 2 in
            // readValueOfType.
            writeValue(stream, ((Principal) value).toList());
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 3:
          if (value instanceof Principal) {
            stream.write(128);
            // In variant 3 the same Principal list form goes out under tag 128.
            writeValue(stream, ((Principal) value).toList());
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 4:
          if (value instanceof Grant) {
            stream.write(128);
            // A standalone Grant is tagged 128. The nested grant inside Response is written
            // without a tag.
            writeValue(stream, ((Grant) value).toList());
          } else 
          if (value instanceof ErrorDetail) {
            stream.write(129);
            ErrorDetail errorDetail = (ErrorDetail) value;
            ArrayList<Object> list = new ArrayList<>(2);
            // Both strings go out as they are, null included, since the reader checks neither.
            list.add(errorDetail.string0);
            list.add(errorDetail.string1);
            writeValue(stream, list);
          } else 
          if (value instanceof ErrorStatus) {
            stream.write(130);
            ErrorStatus errorStatus = (ErrorStatus) value;
            ArrayList<Object> list = new ArrayList<>(3);
            // errorCode goes first because it is the reader's single required slot.
            list.add(errorStatus.errorCode);
            list.add(errorStatus.string1);
            list.add(errorStatus.string2);
            writeValue(stream, list);
          } else 
          if (value instanceof Response) {
            stream.write(131);
            Response response = (Response) value;
            ArrayList<Object> list = new ArrayList<>(3);
            list.add(response.string0);
            list.add(response.string1);
            Grant grant = response.grant;
            // grant is added as its bare list, so the reader's Grant.fromList gets an ArrayList. A
            // null grant stays null.
            list.add(grant == null ? null : grant.toList());
            writeValue(stream, list);
          } else 
          if (value instanceof StatusDetails) {
            stream.write(132);
            StatusDetails statusDetails = (StatusDetails) value;
            ArrayList<Object> list = new ArrayList<>(7);
            // statusCode leads the list, followed by the six optional strings in field order.
            list.add(statusDetails.statusCode);
            list.add(statusDetails.string1);
            list.add(statusDetails.string2);
            list.add(statusDetails.string3);
            list.add(statusDetails.string4);
            list.add(statusDetails.string5);
            list.add(statusDetails.string6);
            writeValue(stream, list);
          } else 
          if (value instanceof PigeonLogEntry) {
            stream.write(133);
            PigeonLogEntry logEntry = (PigeonLogEntry) value;
            ArrayList<Object> list = new ArrayList<>(8);
            // timestamp leads, then level and category as indexes, then the three required
            // strings, then extras and throwable.
            list.add(logEntry.timestamp);
            LogLevel level = logEntry.level;
            // Level and category go out as Integer indexes, matching the Integer cast and the
            // values() lookup in readValueOfType. A Long in these slots would fail that cast on reading.
            list.add(level == null ? null : Integer.valueOf(LogLevel.indexOf(level)));
            LogCategory category = logEntry.category;
            // A null category is written as null. The reader reports it as a missing category and
            // returns null.
            list.add(category == null ? null : Integer.valueOf(LogCategory.indexOf(category)));
            list.add(logEntry.tag);
            list.add(logEntry.message);
            list.add(logEntry.threadName);
            list.add(logEntry.extras);
            list.add(logEntry.throwable);
            writeValue(stream, list);
          } else 
          if (value instanceof ScopeLimitEntry) {
            stream.write(134);
            ScopeLimitEntry scopeLimitEntry = (ScopeLimitEntry) value;
            ArrayList<Object> list = new ArrayList<>(4);
            // The order here, action, region, bucket, prefix, is the one the reader takes by
            // index.
            list.add(scopeLimitEntry.action);
            list.add(scopeLimitEntry.region);
            list.add(scopeLimitEntry.bucket);
            list.add(scopeLimitEntry.prefix);
            writeValue(stream, list);
          } else 
          if (value instanceof Principal) {
            stream.write(135);
            // Principal uses tag 135 in variant 4, matching case 135 in readValueOfType.
            writeValue(stream, ((Principal) value).toList());
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 5:
          if (value instanceof Kind) {
            stream.write(129);
            // Widening to long makes the standard codec write the 64-bit form, which reads back as
            // Long, the type the variant 5 reader casts to. An int here would come back as Integer
            // and fail that cast.
            writeValue(stream, (long) ((Kind) value).getRaw());
          } else 
          if (value instanceof Format) {
            stream.write(130);
            // Format follows the same tag-plus-long form; its tag, 130, must match the Format case
            // in variant 5.
            writeValue(stream, (long) ((Format) value).getRaw());
          } else 
          if (value instanceof Region) {
            stream.write(131);
            // Region raw, widened to long, under tag 131.
            writeValue(stream, (long) ((Region) value).getRaw());
          } else 
          if (value instanceof Tone) {
            stream.write(132);
            // Tone raw, widened to long, under tag 132.
            writeValue(stream, (long) ((Tone) value).getRaw());
          } else 
          if (value instanceof Phase) {
            stream.write(133);
            // Phase raw, widened to long, under tag 133.
            writeValue(stream, (long) ((Phase) value).getRaw());
          } else 
          if (value instanceof Source) {
            stream.write(134);
            // Source raw, widened to long, under tag 134.
            writeValue(stream, (long) ((Source) value).getRaw());
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 6:
          if (value instanceof ConstantEntry) {
            stream.write(129);
            ConstantEntry constantEntry = (ConstantEntry) value;
            // CollectionsKt.listOf builds the two-element list. The reader takes slot 0 as the
            // string and slot 1 as the map.
            writeValue(stream, CollectionsKt.listOf(new Object[]{constantEntry.string0, constantEntry.map1}));
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 7:
          if (value instanceof Unit) {
            stream.write(129);
            // Unit, Scale and Shape are sent as raw longs, like the variant 5 enums, so the
            // reader's Long cast holds.
            writeValue(stream, (long) ((Unit) value).getRaw());
          } else 
          if (value instanceof Scale) {
            stream.write(130);
            writeValue(stream, (long) ((Scale) value).getRaw());
          } else 
          if (value instanceof Shape) {
            stream.write(131);
            writeValue(stream, (long) ((Shape) value).getRaw());
          } else 
          if (value instanceof Switches) {
            stream.write(132);
            Switches switches = (Switches) value;
            // long2 must be a Long for the reader's Long cast; the two booleans precede it.
            writeValue(stream, CollectionsKt.listOf(new Object[]{switches.boolean0, switches.boolean1, switches.long2}));
          } else 
          if (value instanceof Point) {
            stream.write(133);
            Point point = (Point) value;
            // x and y go first and must be doubles so the reader's Double casts succeed.
            writeValue(stream, CollectionsKt.listOf(new Object[]{point.x, point.y, point.long2}));
          } else 
          if (value instanceof PointHolder) {
            stream.write(134);
            // The single-element listOf wraps the Point itself, so the recursive write tags it 133
            // and the reader finds a Point in slot 0.
            writeValue(stream, CollectionsKt.listOf(((PointHolder) value).point));
          } else 
          if (value instanceof LongHolder) {
            stream.write(135);
            // The Long value is wrapped in a one-element list and read back from slot 0 with a
            // Long cast.
            writeValue(stream, CollectionsKt.listOf(((LongHolder) value).value));
          } else 
          if (value instanceof UnitScale) {
            stream.write(136);
            UnitScale unitScale = (UnitScale) value;
            // Each enum in the array is written by the recursive writeValue as its own tagged raw
            // long.
            writeValue(stream, CollectionsKt.listOf(new Enum[]{unitScale.scale, unitScale.unit}));
          } else 
          if (value instanceof NameValue) {
            stream.write(137);
            NameValue nameValue = (NameValue) value;
            // name precedes value, the order the NameValue constructor takes in the reader.
            writeValue(stream, CollectionsKt.listOf(new String[]{nameValue.name, nameValue.value}));
          } else 
          if (value instanceof ShapeNamed) {
            stream.write(138);
            ShapeNamed shapeNamed = (ShapeNamed) value;
            // shape and nameValue are written as tagged values (131 and 137), and list2 as a plain
            // list.
            writeValue(stream, CollectionsKt.listOf(new Object[]{shapeNamed.shape, shapeNamed.nameValue, shapeNamed.list2}));
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 8:
          if (value instanceof Severity) {
            stream.write(129);
            // The seven enums of variant 8 take tags 129 to 135 and go out as raw longs.
            // readEnumOrObject casts each payload to Long.
            writeValue(stream, (long) ((Severity) value).getRaw());
          } else 
          if (value instanceof Category) {
            stream.write(130);
            writeValue(stream, (long) ((Category) value).getRaw());
          } else 
          if (value instanceof Visibility) {
            stream.write(131);
            writeValue(stream, (long) ((Visibility) value).getRaw());
          } else 
          if (value instanceof Priority) {
            stream.write(132);
            writeValue(stream, (long) ((Priority) value).getRaw());
          } else 
          if (value instanceof Status) {
            stream.write(133);
            writeValue(stream, (long) ((Status) value).getRaw());
          } else 
          if (value instanceof Mode) {
            stream.write(134);
            writeValue(stream, (long) ((Mode) value).getRaw());
          } else 
          if (value instanceof Tier) {
            stream.write(135);
            writeValue(stream, (long) ((Tier) value).getRaw());
          } else 
          if (value instanceof NamedVisibility) {
            stream.write(136);
            NamedVisibility namedVisibility = (NamedVisibility) value;
            // visibility goes in as the enum itself, so the nested write tags it 131 and the
            // reader casts slot 1 to Visibility.
            writeValue(stream, CollectionsKt.listOf(new Object[]{namedVisibility.name, namedVisibility.visibility}));
          } else 
          if (value instanceof KeyValuePair) {
            stream.write(137);
            KeyValuePair keyValuePair = (KeyValuePair) value;
            // key then value, both strings, matching tag 137 in readEnumOrObject.
            writeValue(stream, CollectionsKt.listOf(new String[]{keyValuePair.key, keyValuePair.value}));
          } else 
          if (value instanceof ScopedValue) {
            stream.write(138);
            ScopedValue scopedValue = (ScopedValue) value;
            // severity is written as a tagged enum (129). long2 must be a Long for the reader's
            // cast in slot 2.
            writeValue(stream, CollectionsKt.listOf(new Object[]{scopedValue.severity, scopedValue.string1, scopedValue.long2}));
          } else 
          if (value instanceof Timestamped) {
            stream.write(139);
            Timestamped timestamped = (Timestamped) value;
            // Slot 0 is the long. A change here must be mirrored at tag 139 in readEnumOrObject,
            // which maps the slots to constructor arguments out of order.
            writeValue(stream, CollectionsKt.listOf(new Object[]{timestamped.long0, timestamped.string1, timestamped.string2}));
          } else 
          if (value instanceof RecordSet) {
            stream.write(140);
            RecordSet recordSet = (RecordSet) value;
            // Eight slots. visibility and timestamped are written as tagged values, 131 and 139,
            // which the reader's casts require.
            writeValue(stream, CollectionsKt.listOf(new Object[]{recordSet.string0, recordSet.string1, recordSet.string2,
                    recordSet.visibility, recordSet.string4, recordSet.timestamped, recordSet.list6,
                    recordSet.list7}));
          } else 
          if (value instanceof PairGroup) {
            stream.write(141);
            PairGroup pairGroup = (PairGroup) value;
            // scopedValue is written as a tagged ScopedValue (138), followed by two plain lists.
            writeValue(stream, CollectionsKt.listOf(new Object[]{pairGroup.scopedValue, pairGroup.list1, pairGroup.list2}));
          } else 
          if (value instanceof Link) {
            stream.write(142);
            Link link = (Link) value;
            // Link and Reference have the same layout, a ScopedValue then a string, and differ
            // only by tag, 142 against 143.
            writeValue(stream, CollectionsKt.listOf(new Object[]{link.scopedValue, link.string1}));
          } else 
          if (value instanceof Reference) {
            stream.write(143);
            Reference reference = (Reference) value;
            // Reference shares Link's two-slot layout under tag 143.
            writeValue(stream, CollectionsKt.listOf(new Object[]{reference.scopedValue, reference.string1}));
          } else 
          if (value instanceof Transaction) {
            stream.write(144);
            Transaction transaction = (Transaction) value;
            // category in slot 1 is written as a tagged enum (130). The other six slots are
            // strings.
            writeValue(stream, CollectionsKt.listOf(new Object[]{transaction.string0, transaction.category, transaction.string2,
                    transaction.string3, transaction.string4, transaction.string5, transaction.string6}));
          } else 
          if (value instanceof Slot) {
            stream.write(145);
            Slot slot = (Slot) value;
            // tier in slot 1 is written as a tagged enum (135). long0 and long2 must be Long
            // values for the reader.
            writeValue(stream, CollectionsKt.listOf(new Object[]{slot.long0, slot.tier, slot.long2, slot.string3, slot.string4,
                    slot.string5}));
          } else 
          if (value instanceof Config) {
            stream.write(146);
            Config config = (Config) value;
            // Fourteen slots. mode, keyValuePair and bundle are written as tagged values (134, 137
            // and 147), so the reader receives them already decoded.
            writeValue(stream, CollectionsKt.listOf(new Object[]{config.string0, config.string1, config.long2, config.string3,
                    config.string4, config.list5, config.boolean6, config.string7, config.string8,
                    config.boolean9, config.long10, config.mode, config.keyValuePair, config.bundle}));
          } else 
          if (value instanceof Bundle) {
            stream.write(147);
            Bundle bundle = (Bundle) value;
            // A plain list, then a string, matching tag 147 in readEnumOrObject.
            writeValue(stream, CollectionsKt.listOf(new Object[]{bundle.list0, bundle.string1}));
          } else 
          if (value instanceof Snapshot) {
            stream.write(148);
            Snapshot snapshot = (Snapshot) value;
            // long0 and long1 lead and must be Long values; list6 goes last.
            writeValue(stream, CollectionsKt.listOf(new Object[]{snapshot.long0, snapshot.long1, snapshot.string2, snapshot.string3,
                    snapshot.string4, snapshot.string5, snapshot.list6}));
          } else 
          if (value instanceof Batch) {
            stream.write(149);
            Batch batch = (Batch) value;
            // Batch and Chunk have the same layout, a ScopedValue then a list, told apart by tags
            // 149 and 150.
            writeValue(stream, CollectionsKt.listOf(new Object[]{batch.scopedValue, batch.list1}));
          } else 
          if (value instanceof Chunk) {
            stream.write(150);
            Chunk chunk = (Chunk) value;
            // Chunk shares Batch's layout under tag 150.
            writeValue(stream, CollectionsKt.listOf(new Object[]{chunk.scopedValue, chunk.list1}));
          } else 
          if (value instanceof Query) {
            stream.write(151);
            Query query = (Query) value;
            // range in slot 5 is written as a tagged Range (154), which the reader casts to Range.
            writeValue(stream, CollectionsKt.listOf(new Object[]{query.string0, query.string1, query.string2, query.list3, query.list4,
                    query.range}));
          } else 
          if (value instanceof Frame) {
            stream.write(152);
            Frame frame = (Frame) value;
            // Two strings, then a plain list, for tag 152.
            writeValue(stream, CollectionsKt.listOf(new Object[]{frame.string0, frame.string1, frame.list2}));
          } else 
          if (value instanceof Marker) {
            stream.write(153);
            Marker marker = (Marker) value;
            // visibility in slot 2 is written as a tagged enum (131).
            writeValue(stream, CollectionsKt.listOf(new Object[]{marker.string0, marker.string1, marker.visibility}));
          } else 
          if (value instanceof Range) {
            stream.write(154);
            Range range = (Range) value;
            // A Long array keeps start and end as Long, which the reader's Long casts require.
            writeValue(stream, CollectionsKt.listOf(new Long[]{range.start, range.end}));
          } else 
          if (value instanceof Flag) {
            stream.write(155);
            // Flag's single Boolean travels in a one-element list.
            writeValue(stream, CollectionsKt.listOf(((Flag) value).value));
          } else 
          if (value instanceof Label) {
            stream.write(156);
            // Label's single string travels in a one-element list.
            writeValue(stream, CollectionsKt.listOf(((Label) value).value));
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 9:
          if (value instanceof Settings) {
            stream.write(129);
            Settings settings = (Settings) value;
            // The two booleans come before the map, the order the Settings constructor takes in
            // the reader.
            writeValue(stream, CollectionsKt.listOf(new Object[]{settings.boolean0, settings.boolean1, settings.map2}));
          } else 
          if (value instanceof Toggle) {
            stream.write(130);
            // Toggle's Boolean is wrapped in a one-element list, matching tag 130 in variant 9.
            writeValue(stream, CollectionsKt.listOf(((Toggle) value).value));
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        case 10:
          if (value instanceof Method) {
            stream.write(129);
            // Method and Channel go out as raw longs under tags 129 and 130, matching the Long
            // casts in the variant 10 reader.
            writeValue(stream, (long) ((Method) value).getRaw());
          } else 
          if (value instanceof Channel) {
            stream.write(130);
            writeValue(stream, (long) ((Channel) value).getRaw());
          } else 
          if (value instanceof Info) {
            stream.write(131);
            // Info.toList() sets the slot order, which the reader takes by position for the Info
            // constructor.
            writeValue(stream, ((Info) value).toList());
          } else 
          if (value instanceof Option) {
            stream.write(132);
            // Option.toList() must put a Limits object in slot 1 so that it is tagged 133 and
            // reaches the reader's Limits cast.
            writeValue(stream, ((Option) value).toList());
          } else 
          if (value instanceof Limits) {
            stream.write(133);
            // Limits is written by its own toList(), two booleans, under tag 133.
            writeValue(stream, ((Limits) value).toList());
          } else 
          if (value instanceof Tagged) {
            stream.write(134);
            Tagged tagged = (Tagged) value;
            // Tagged is built inline from its string and list rather than through a toList()
            // method.
            writeValue(stream, CollectionsKt.listOf(new Object[]{tagged.string0, tagged.list1}));
          } else 
          if (value instanceof Descriptor) {
            stream.write(135);
            // Descriptor.toList() must give the six strings in the order the reader passes them to
            // the constructor.
            writeValue(stream, ((Descriptor) value).toList());
          } else 
          if (value instanceof Detail) {
            stream.write(136);
            // Detail.toList() must put the Method enum in slot 0 for the reader's cast.
            writeValue(stream, ((Detail) value).toList());
          } else 
          if (value instanceof Notice) {
            stream.write(137);
            // The descriptor object itself goes in the list, so the recursive write tags it 135.
            writeValue(stream, CollectionsKt.listOf(((Notice) value).descriptor));
          } else 
          if (value instanceof Holder) {
            stream.write(138);
            // Holder.toList() must put the Channel enum in slot 0 for the reader's cast.
            writeValue(stream, ((Holder) value).toList());
          } else 
          if (value instanceof Sample) {
            stream.write(139);
            // Sample.toList() supplies two strings, then a list.
            writeValue(stream, ((Sample) value).toList());
          } else 
           {
            super.writeValue(stream, value);
          }
          break;
        
        default: 
          if (value instanceof Choice) {
            stream.write(129);
            // Choice and Setting each wrap one value in a single-element list, under tags 129 and
            // 130.
            writeValue(stream, CollectionsKt.listOf(((Choice) value).value));
          } else 
          if (value instanceof Setting) {
            stream.write(130);
            writeValue(stream, CollectionsKt.listOf(((Setting) value).value));
          } else 
           {
            super.writeValue(stream, value);
          }
          // As in every other arm, break ends the switch so the value is written only once.
          break;
      }
    }


  /**
   * Decodes variant 8's tags. Tags 129 to 135 are enums sent as raw longs and found by scanning
   * values(); tags 136 to 156 are objects rebuilt from positional lists whose nested enums and
   * objects were decoded by this same table. A non-list payload for an object tag returns null,
   * and an unknown tag goes to super.readValueOfType.
   */
  private Object readEnumOrObject(byte type, ByteBuffer buffer){
    switch(type){
      case (byte) 129: {
        // The payload must be a Long, which writeValue ensures by widening the raw. Null or an
        // unmatched raw gives null.
        Long sevEnum = (Long) readValue(buffer);
        if (sevEnum == null) {
          return null;
        }
        int raw = (int) sevEnum.longValue();
        for (Severity severity : Severity.values()) {
          if (severity.getRaw() == raw) {
            return severity;
          }
        }
        return null;
      }
      case (byte) 130: {
        // Category raw lookup. Its result also fills slot 1 of Transaction at tag 144.
        Long catEnum = (Long) readValue(buffer);
        if (catEnum == null) {
          return null;
        }
        int raw = (int) catEnum.longValue();
        for (Category category : Category.values()) {
          if (category.getRaw() == raw) {
            return category;
          }
        }
        return null;
      }
      case (byte) 131: {
        // Visibility raw lookup. Its result fills NamedVisibility, RecordSet and Marker slots.
        Long visEnum = (Long) readValue(buffer);
        if (visEnum == null) {
          return null;
        }
        int raw = (int) visEnum.longValue();
        for (Visibility visibility : Visibility.values()) {
          if (visibility.getRaw() == raw) {
            return visibility;
          }
        }
        return null;
      }
      case (byte) 132: {
        // Priority raw lookup, the same scan over values().
        Long priEnum = (Long) readValue(buffer);
        if (priEnum == null) {
          return null;
        }
        int raw = (int) priEnum.longValue();
        for (Priority priority : Priority.values()) {
          if (priority.getRaw() == raw) {
            return priority;
          }
        }
        return null;
      }
      case (byte) 133: {
        // Status raw lookup; an unknown raw returns null without a report.
        Long staEnum = (Long) readValue(buffer);
        if (staEnum == null) {
          return null;
        }
        int raw = (int) staEnum.longValue();
        for (Status status : Status.values()) {
          if (status.getRaw() == raw) {
            return status;
          }
        }
        return null;
      }
      case (byte) 134: {
        // Mode raw lookup. Its result also fills slot 11 of Config.
        Long modEnum = (Long) readValue(buffer);
        if (modEnum == null) {
          return null;
        }
        int raw = (int) modEnum.longValue();
        for (Mode mode : Mode.values()) {
          if (mode.getRaw() == raw) {
            return mode;
          }
        }
        return null;
      }
      case (byte) 135: {
        // Tier raw lookup. Its result also fills slot 1 of Slot at tag 145.
        Long tieEnum = (Long) readValue(buffer);
        if (tieEnum == null) {
          return null;
        }
        int raw = (int) tieEnum.longValue();
        for (Tier tier : Tier.values()) {
          if (tier.getRaw() == raw) {
            return tier;
          }
        }
        return null;
      }
      case (byte) 136:
        // These object cases have no braces, so they all share one scope in the switch. Each local
        // therefore needs its own name, or the method will not compile.
        Object namedVisList = readValue(buffer);
        List<Object> namVisListCast = namedVisList instanceof List ? (List<Object>) namedVisList : null;
        return namVisListCast == null ? null : new NamedVisibility(
          (String) namVisListCast.get(0),
          (Visibility) namVisListCast.get(1)
        );
      case (byte) 137:
        Object pairVal = readValue(buffer);
        List<Object> pairListCast = pairVal instanceof List ? (List<Object>) pairVal : null;
        return pairListCast == null ? null : new KeyValuePair(
          (String) pairListCast.get(0),
          (String) pairListCast.get(1)
        );
      case (byte) 138:
        // Slot 0 must already be a Severity from tag 129 and slot 2 a Long.
        Object svList = readValue(buffer);
        List<Object> svListCast = svList instanceof List ? (List<Object>) svList : null;
        return svListCast == null ? null : new ScopedValue(
          (Severity) svListCast.get(0),
          (String) svListCast.get(1),
          (Long) svListCast.get(2)
        );
      case (byte) 139:
        // The list holds the long first, the constructor takes it second.
        Object tsList = readValue(buffer);
        List<Object> tsListCast = tsList instanceof List ? (List<Object>) tsList : null;
        return tsListCast == null ? null : new Timestamped(
          (String) tsListCast.get(1),
          (Long) tsListCast.get(0),
          (String) tsListCast.get(2)
        );
      case (byte) 140:
        // An eight-slot RecordSet needs a list of at least eight entries; a shorter list throws
        // IndexOutOfBoundsException.
        Object rsList = readValue(buffer);
        List<Object> rsListCast = rsList instanceof List ? (List<Object>) rsList : null;
        // Eight slots in writeValue's order. Slot 3 must already be a Visibility (tag 131) and slot 5 a
        // Timestamped (tag 139).
        return rsListCast == null ? null : new RecordSet(
          (String) rsListCast.get(0),
          (String) rsListCast.get(1),
          (String) rsListCast.get(2),
          (Visibility) rsListCast.get(3),
          (String) rsListCast.get(4),
          (Timestamped) rsListCast.get(5),
          (List) rsListCast.get(6),
          (List) rsListCast.get(7)
        );
      case (byte) 141:
        // Slot 0 must already be a ScopedValue, decoded through tag 138.
        Object pgList = readValue(buffer);
        List<Object> pgListCast = pgList instanceof List ? (List<Object>) pgList : null;
        return pgListCast == null ? null : new PairGroup(
          (ScopedValue) pgListCast.get(0),
          (List) pgListCast.get(1),
          (List) pgListCast.get(2)
        );
      case (byte) 142:
        // A ScopedValue in slot 0 and a string in slot 1, in the order Link's writer uses.
        Object linkList = readValue(buffer);
        List<Object> linkListCast = linkList instanceof List ? (List<Object>) linkList : null;
        return linkListCast == null ? null : new Link(
          (ScopedValue) linkListCast.get(0),
          (String) linkListCast.get(1)
        );
      case (byte) 143:
        // Same layout as Link, reached by tag 143.
        Object refList = readValue(buffer);
        List<Object> refListCast = refList instanceof List ? (List<Object>) refList : null;
        return refListCast == null ? null : new Reference(
          (ScopedValue) refListCast.get(0),
          (String) refListCast.get(1)
        );
      case (byte) 144:
        Object txList = readValue(buffer);
        // Slot 1 must already be a Category from tag 130; the other six slots are strings.
        List<Object> txListCast = txList instanceof List ? (List<Object>) txList : null;
        return txListCast == null ? null : new Transaction(
          (String) txListCast.get(0),
          (Category) txListCast.get(1),
          (String) txListCast.get(2),
          (String) txListCast.get(3),
          (String) txListCast.get(4),
          (String) txListCast.get(5),
          (String) txListCast.get(6)
        );
      case (byte) 145:
        // Slots 0 and 2 must arrive as Long and slot 1 as a Tier from tag 135.
        Object slotList = readValue(buffer);
        List<Object> slotListCast = slotList instanceof List ? (List<Object>) slotList : null;
        return slotListCast == null ? null : new Slot(
          (Long) slotListCast.get(0),
          (Tier) slotListCast.get(1),
          (Long) slotListCast.get(2),
          (String) slotListCast.get(3),
          (String) slotListCast.get(4),
          (String) slotListCast.get(5)
        );
      case (byte) 146:
        Object cfgList = readValue(buffer);
        List<Object> cfgListCast = cfgList instanceof List ? (List<Object>) cfgList : null;
        // Fourteen slots in the order writeValue writes them. Slot 11 must already be a Mode, slot 12 a
        // KeyValuePair and slot 13 a Bundle, each decoded through its own tag in this variant.
        return cfgListCast == null ? null : new Config(
          (String) cfgListCast.get(0),
          (String) cfgListCast.get(1),
          (Long) cfgListCast.get(2),
          (String) cfgListCast.get(3),
          (String) cfgListCast.get(4),
          (List) cfgListCast.get(5),
          (Boolean) cfgListCast.get(6),
          (String) cfgListCast.get(7),
          (String) cfgListCast.get(8),
          (Boolean) cfgListCast.get(9),
          (Long) cfgListCast.get(10),
          (Mode) cfgListCast.get(11),
          (KeyValuePair) cfgListCast.get(12),
          (Bundle) cfgListCast.get(13)
        );
      case (byte) 147:
        // A raw List, then a string. Bundle also appears decoded in slot 13 of Config.
        Object bdlList = readValue(buffer);
        List<Object> bdlListCast = bdlList instanceof List ? (List<Object>) bdlList : null;
        return bdlListCast == null ? null : new Bundle(
          (List) bdlListCast.get(0),
          (String) bdlListCast.get(1)
        );
      case (byte) 148:
        // Slots 0 and 1 must arrive as Long, then four strings, then a raw List.
        Object spList = readValue(buffer);
        List<Object> spListCast = spList instanceof List ? (List<Object>) spList : null;
        return spListCast == null ? null : new Snapshot(
          (Long) spListCast.get(0),
          (Long) spListCast.get(1),
          (String) spListCast.get(2),
          (String) spListCast.get(3),
          (String) spListCast.get(4),
          (String) spListCast.get(5),
          (List) spListCast.get(6)
        );
      case (byte) 149:
        // Slot 0 must already be a ScopedValue (tag 138); slot 1 is a raw List.
        Object batList = readValue(buffer);
        List<Object> batListCast = batList instanceof List ? (List<Object>) batList : null;
        return batListCast == null ? null : new Batch(
          (ScopedValue) batListCast.get(0),
          (List) batListCast.get(1)
        );
      case (byte) 150:
        // Same layout as Batch, reached by tag 150.
        Object chnkList = readValue(buffer);
        List<Object> chnkListCast = chnkList instanceof List ? (List<Object>) chnkList : null;
        return chnkListCast == null ? null : new Chunk(
          (ScopedValue) chnkListCast.get(0),
          (List) chnkListCast.get(1)
        );
      case (byte) 151:
        Object qryList = readValue(buffer);
        // Slot 5 must already be a Range, decoded through tag 154.
        List<Object> qryListCast = qryList instanceof List ? (List<Object>) qryList : null;
        return qryListCast == null ? null : new Query(
          (String) qryListCast.get(0),
          (String) qryListCast.get(1),
          (String) qryListCast.get(2),
          (List) qryListCast.get(3),
          (List) qryListCast.get(4),
          (Range) qryListCast.get(5)
        );
      case (byte) 152:
        Object frmList = readValue(buffer);
        // Two strings, then a raw List, for tag 152.
        List<Object> frmListCast = frmList instanceof List ? (List<Object>) frmList : null;
        return frmListCast == null ? null : new Frame(
          (String) frmListCast.get(0),
          (String) frmListCast.get(1),
          (List) frmListCast.get(2)
        );
      case (byte) 153:
        // Slot 2 must already be a Visibility, decoded through tag 131.
        Object mkrList = readValue(buffer);
        List<Object> mkrListCast = mkrList instanceof List ? (List<Object>) mkrList : null;
        return mkrListCast == null ? null : new Marker(
          (String) mkrListCast.get(0),
          (String) mkrListCast.get(1),
          (Visibility) mkrListCast.get(2)
        );
      case (byte) 154:
        Object rngList = readValue(buffer);
        List<Object> rngListCast = rngList instanceof List ? (List<Object>) rngList : null;
        // Start comes before end, matching the Long array writeValue writes.
        return rngListCast == null ? null : new Range(
          (Long) rngListCast.get(0),
          (Long) rngListCast.get(1)
        );
      case (byte) 155:
        // Flag's single Boolean from slot 0; a non-list payload gives null.
        Object flgList = readValue(buffer);
        List<Object> flgListCast = flgList instanceof List ? (List<Object>) flgList : null;
        return flgListCast == null ? null : new Flag(
          (Boolean) flgListCast.get(0)
        );
      case (byte) 156:
        Object lblList = readValue(buffer);
        // Label's single string from slot 0.
        List<Object> lblListCast = lblList instanceof List ? (List<Object>) lblList : null;
        return lblListCast == null ? null : new Label(
          (String) lblListCast.get(0)
        );
      default:
        // Any tag outside 129 to 156 goes to the standard codec, which throws
        // IllegalArgumentException for a tag it does not know.
        return super.readValueOfType(type, buffer);
    }
  }
}
