package com.base.paysdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Common {
   public static final com.google.protobuf.Descriptors.Descriptor sortDescriptor;
   public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable sortFieldAccessorTable;
   public static Descriptors.FileDescriptor fileDescriptor;

   static {
      String[] descriptorData = new String[]{"\n protobuf/api/common/common.proto\u0012\u0007scommon\"W\n\u0004Page\u0012\r\n\u0005total\u0018\u0001 \u0001(\u0003\u0012\u000e\n\u0006offset\u0018\u0002 \u0001(\u0003\u0012\r\n\u0005limit\u0018\u0003 \u0001(\u0003\u0012\u0010\n\bhas_more\u0018\u0004 \u0001(\b\u0012\u000f\n\u0007session\u0018\n \u0001(\t\"q\n\u0004Sort\u0012\r\n\u0005field\u0018\u0001 \u0001(\u0005\u0012\"\n\u0005order\u0018\u0002 \u0001(\u000e2\u0013.scommon.Sort.Order\"6\n\u0005Order\u0012\u000e\n\nORDER_NONE\u0010\u0000\u0012\r\n\tORDER_ASC\u0010\u0001\u0012\u000e\n\nORDER_DESC\u0010\u0002\"%\n\u0005Sorts\u0012\u001c\n\u0005sorts\u0018\u0001 \u0003(\u000b2\r.scommon.SortBQ\n\u0015com.base.paysdk.protoZ.code.example/social/protobuf/gencode/api/pbcom\u00ba\u0002\u0007SCommonb\u0006proto3"};
      DescriptorAssigner assigner = new DescriptorAssigner();
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      Descriptors.Descriptor pageDescriptor = (Descriptors.Descriptor)fileDescriptor.getMessageTypes().get(0);
      String[] pageFieldNames = new String[]{"Total", "Offset", "Limit", "HasMore", "Session"};
      new GeneratedMessageV3.FieldAccessorTable(pageDescriptor, pageFieldNames);
      sortDescriptor = (Descriptors.Descriptor)fileDescriptor.getMessageTypes().get(1);
      String[] sortFieldNames = new String[]{"Field", "Order"};
      sortFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sortDescriptor, sortFieldNames);
      Descriptors.Descriptor sortsDescriptor = (Descriptors.Descriptor)fileDescriptor.getMessageTypes().get(2);
      String[] sortsFieldNames = new String[]{"Sorts"};
      new GeneratedMessageV3.FieldAccessorTable(sortsDescriptor, sortsFieldNames);
   }

   public static final class Sort extends GeneratedMessageV3 implements Common.SortOrBuilder {
      public static final int FIELD_FIELD_NUMBER = 1;
      public static final int ORDER_FIELD_NUMBER = 2;
      private static final long serialVersionUID = 0L;
      private static final Common.Sort DEFAULT_INSTANCE = new Common.Sort();
      private static final Parser<Common.Sort> PARSER = new SortParser();
      private byte memoizedIsInitialized = -1;
      private int field_;
      private int order_;

      private Sort(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private Sort() {
         this.field_ = 0;
         this.order_ = 0;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Sort(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.field_ = input.readInt32();
                     break;
                  case 16:
                     this.order_ = input.readEnum();
                     break;
                  default:
                     if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return Common.sortDescriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Common.sortFieldAccessorTable.ensureFieldAccessorsInitialized(Common.Sort.class, Common.Sort.Builder.class);
      }

      public int getField() {
         return this.field_;
      }

      public int getOrderValue() {
         return this.order_;
      }

      public Common.Sort.Order getOrder() {
         Common.Sort.Order result = Common.Sort.Order.valueOf(this.order_);
         return result == null ? Common.Sort.Order.UNRECOGNIZED : result;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.field_ != 0) {
            output.writeInt32(1, this.field_);
         }

         if (this.order_ != Common.Sort.Order.ORDER_NONE.getNumber()) {
            output.writeEnum(2, this.order_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.field_ != 0) {
               size += CodedOutputStream.computeInt32Size(1, this.field_);
            }

            if (this.order_ != Common.Sort.Order.ORDER_NONE.getNumber()) {
               size += CodedOutputStream.computeEnumSize(2, this.order_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Common.Sort)) {
            return super.equals(obj);
         } else {
            Common.Sort other = (Common.Sort)obj;
            if (this.getField() != other.getField()) {
               return false;
            } else if (this.order_ != other.order_) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         int memoizedHashCode = this.memoizedHashCode;
         if (memoizedHashCode != 0) {
            return memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getField();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.order_;
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static Common.Sort parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (Common.Sort)PARSER.parseFrom(data);
      }

      public static Common.Sort parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Common.Sort)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Common.Sort parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (Common.Sort)PARSER.parseFrom(data);
      }

      public static Common.Sort parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Common.Sort)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Common.Sort parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (Common.Sort)PARSER.parseFrom(data);
      }

      public static Common.Sort parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Common.Sort)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Common.Sort parseFrom(InputStream input) throws IOException {
         return (Common.Sort)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Common.Sort parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Common.Sort)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Common.Sort parseDelimitedFrom(InputStream input) throws IOException {
         return (Common.Sort)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Common.Sort parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Common.Sort)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Common.Sort parseFrom(CodedInputStream input) throws IOException {
         return (Common.Sort)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Common.Sort parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Common.Sort)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Common.Sort.Builder newBuilderForType() {
         return newBuilder();
      }

      public static Common.Sort.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Common.Sort.Builder newBuilder(Common.Sort prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Common.Sort.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Common.Sort.Builder() : (new Common.Sort.Builder()).mergeFrom(this);
      }

      public Common.Sort.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static Common.Sort getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<Common.Sort> parser() {
         return PARSER;
      }

      public Parser<Common.Sort> getParserForType() {
         return PARSER;
      }

      public Common.Sort getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public Sort(CodedInputStream input, ExtensionRegistryLite extensionRegistry, int unused) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      public Sort(GeneratedMessageV3.Builder builder, int unused) {
         this(builder);
      }

      public static boolean usesFieldBuilders() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      public static Parser defaultParser() {
         return PARSER;
      }

      public static void setFieldRaw(Common.Sort sort, int field) {
         sort.field_ = field;
      }

      public static void setOrderRaw(Common.Sort sort, int order) {
         sort.order_ = order;
      }

      public static int getOrderRaw(Common.Sort sort) {
         return sort.order_;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Common.Sort.Builder> implements Common.SortOrBuilder {
         private int field_;
         private int order_;

         public static final Descriptors.Descriptor getDescriptor() {
            return Common.sortDescriptor;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Common.sortFieldAccessorTable.ensureFieldAccessorsInitialized(Common.Sort.class, Common.Sort.Builder.class);
         }

         private Builder() {
            this.order_ = 0;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.order_ = 0;
            this.maybeForceBuilderInitialization();
         }

         // Sort has no nested message fields, so there are no field builders to create
         private void maybeForceBuilderInitialization() {
            Common.Sort.usesFieldBuilders();
         }

         public Common.Sort.Builder clear() {
            super.clear();
            this.field_ = 0;
            this.order_ = 0;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Common.sortDescriptor;
         }

         public Common.Sort getDefaultInstanceForType() {
            return Common.Sort.getDefaultInstance();
         }

         public Common.Sort build() {
            Common.Sort result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public Common.Sort buildPartial() {
            Common.Sort result = new Common.Sort(this, 0);
            Common.Sort.setFieldRaw(result, this.field_);
            Common.Sort.setOrderRaw(result, this.order_);
            this.onBuilt();
            return result;
         }

         public Common.Sort.Builder clone() {
            return (Common.Sort.Builder)super.clone();
         }

         public Common.Sort.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Common.Sort.Builder)super.setField(field, value);
         }

         public Common.Sort.Builder clearField(Descriptors.FieldDescriptor field) {
            return (Common.Sort.Builder)super.clearField(field);
         }

         public Common.Sort.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Common.Sort.Builder)super.clearOneof(oneof);
         }

         public Common.Sort.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Common.Sort.Builder)super.setRepeatedField(field, index, value);
         }

         public Common.Sort.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Common.Sort.Builder)super.addRepeatedField(field, value);
         }

         public Common.Sort.Builder mergeFrom(Message other) {
            if (other instanceof Common.Sort) {
               return this.mergeFrom((Common.Sort)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Common.Sort.Builder mergeFrom(Common.Sort other) {
            if (other == Common.Sort.getDefaultInstance()) {
               return this;
            } else {
               if (other.getField() != 0) {
                  this.setField(other.getField());
               }

               if (Common.Sort.getOrderRaw(other) != 0) {
                  this.setOrderValue(other.getOrderValue());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Common.Sort.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Common.Sort parsedMessage = null;

            try {
               parsedMessage = (Common.Sort)Common.Sort.defaultParser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (Common.Sort)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public int getField() {
            return this.field_;
         }

         public Common.Sort.Builder setField(int value) {
            this.field_ = value;
            this.onChanged();
            return this;
         }

         public Common.Sort.Builder clearField() {
            this.field_ = 0;
            this.onChanged();
            return this;
         }

         public int getOrderValue() {
            return this.order_;
         }

         public Common.Sort.Builder setOrderValue(int value) {
            this.order_ = value;
            this.onChanged();
            return this;
         }

         public Common.Sort.Order getOrder() {
            Common.Sort.Order result = Common.Sort.Order.valueOf(this.order_);
            return result == null ? Common.Sort.Order.UNRECOGNIZED : result;
         }

         public Common.Sort.Builder setOrder(Common.Sort.Order value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.order_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public Common.Sort.Builder clearOrder() {
            this.order_ = 0;
            this.onChanged();
            return this;
         }

         public final Common.Sort.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Common.Sort.Builder)super.setUnknownFieldsProto3(unknownFields);
         }

         public final Common.Sort.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Common.Sort.Builder)super.mergeUnknownFields(unknownFields);
         }

         public Builder(GeneratedMessageV3.BuilderParent parent, int unused) {
            this(parent);
         }

         public Builder(int unused) {
            this();
         }
      }

      public static enum Order implements ProtocolMessageEnum {
         ORDER_NONE(0),
         ORDER_ASC(1),
         ORDER_DESC(2),
         UNRECOGNIZED(-1);

         public static final int ORDER_NONE_VALUE = 0;
         public static final int ORDER_ASC_VALUE = 1;
         public static final int ORDER_DESC_VALUE = 2;
         private static final Internal.EnumLiteMap<Common.Sort.Order> internalValueMap = new OrderValueMap();
         private static final Common.Sort.Order[] VALUES = values();
         private final int value;

         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         @Deprecated
         public static Common.Sort.Order valueOf(int value) {
            return forNumber(value);
         }

         public static Common.Sort.Order forNumber(int value) {
            switch(value) {
            case 0:
               return ORDER_NONE;
            case 1:
               return ORDER_ASC;
            case 2:
               return ORDER_DESC;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<Common.Sort.Order> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)Common.Sort.getDescriptor().getEnumTypes().get(0);
         }

         public static Common.Sort.Order valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
         }

         private Order(int value) {
            this.value = value;
         }
      }
   }

   public interface SortOrBuilder extends MessageOrBuilder {
      int getField();

      int getOrderValue();

      Common.Sort.Order getOrder();
   }
}
