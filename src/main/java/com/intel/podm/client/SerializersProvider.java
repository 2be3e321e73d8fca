/*
 * Builds one Jackson module with three parts: a Ref deserializer, a writer that turns any
 * EnumeratedType into its getValue() string, and a hook that replaces Jackson's enum reader with
 * one that matches constants by that same string. The registered Ref deserializer is only a
 * template. Jackson calls createContextual for each Ref property, and that call reads the
 * property's type argument and @AsUnassigned strategies and returns the configured copy that does
 * the reading.
 */
package com.intel.podm.client;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.intel.podm.common.types.EnumeratedType;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * The Jackson module that reads {@link Ref} properties and the podm enums by their Redfish value.
 */
public class SerializersProvider {

    public Module getSerializersModule() {
        SimpleModule module = new SimpleModule("podm-serializers");
        // Template with no content deserializer and no strategies; deserialize relies on the copy
        // returned by createContextual, where the content deserializer is set.
        module.addDeserializer(Ref.class, new RefDeserializer(null, EnumSet.noneOf(AsUnassigned.Strategy.class)));
        module.addSerializer(EnumeratedType.class, new JsonSerializer<EnumeratedType>() {
            @Override
            public void serialize(EnumeratedType value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
                // A constant whose getValue() is "On" is written as "On", not as its Java constant
                // name.
                gen.writeString(value.getValue());
            }
        });
        module.setDeserializerModifier(new BeanDeserializerModifier() {
            @Override
            public JsonDeserializer<?> modifyEnumDeserializer(DeserializationConfig config, JavaType type,
                                                              BeanDescription beanDesc, JsonDeserializer<?> deserializer) {
                // Only enum types reach this hook; those implementing EnumeratedType get the
                // by-value reader, and the rest keep Jackson's default.
                if (EnumeratedType.class.isAssignableFrom(type.getRawClass())) {
                    return new EnumeratedTypeDeserializer(type.getRawClass());
                }
                return deserializer;
            }
        });
        return module;
    }

    private static final class EnumeratedTypeDeserializer extends JsonDeserializer<Object> {
        private final Class<?> enumType;

        EnumeratedTypeDeserializer(Class<?> enumType) {
            this.enumType = enumType;
        }

        @Override
        public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            String text = p.getValueAsString();
            // Compares the text with each constant's getValue() using exact, case-sensitive equals
            // and returns the first match.
            for (Object constant : enumType.getEnumConstants()) {
                if (((EnumeratedType) constant).getValue().equals(text)) {
                    return constant;
                }
            }
            // With no match, such as "off" when a constant's value is "Off", the context's problem
            // handling decides; by default it throws an InvalidFormatException naming the enum.
            return ctxt.handleWeirdStringValue(enumType, text, "not one of the values of %s", enumType.getSimpleName());
        }
    }

    private static final class RefDeserializer extends JsonDeserializer<Ref<?>> implements ContextualDeserializer {
        private final JsonDeserializer<Object> contentDeserializer;
        private final Set<AsUnassigned.Strategy> strategies;

        RefDeserializer(JsonDeserializer<Object> contentDeserializer, Set<AsUnassigned.Strategy> strategies) {
            this.contentDeserializer = contentDeserializer;
            this.strategies = strategies;
        }

        @Override
        public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) {
            JavaType refType = property != null ? property.getType() : ctxt.getContextualType();
            // Type argument 0, e.g. List<String> for Ref<List<String>>; a raw Ref gives the
            // unknown type.
            JavaType content = refType.containedTypeOrUnknown(0);
            Set<AsUnassigned.Strategy> found = EnumSet.noneOf(AsUnassigned.Strategy.class);
            // With no property there are no annotations, so the strategy set stays empty.
            AsUnassigned asUnassigned = property != null ? property.getAnnotation(AsUnassigned.class) : null;
            if (asUnassigned != null) {
                found.addAll(Arrays.asList(asUnassigned.value()));
            }
            try {
                // The mapper's own deserializer for the inner type does the reading, including
                // this module's by-value enum reader.
                return new RefDeserializer(ctxt.findContextualValueDeserializer(content, property), found);
            } catch (IOException e) {
                // This override declares no checked exceptions, so a failed lookup is rethrown
                // unchecked.
                throw new IllegalStateException("No deserializer for " + content, e);
            }
        }

        @Override
        public Ref<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            Object value = contentDeserializer.deserialize(p, ctxt);
            // With WHEN_EMPTY_COLLECTION, "IPv6Addresses": [] gives Ref.unassigned(); without it,
            // or for a non-empty list, the read value is wrapped by Ref.of.
            if (strategies.contains(AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION)
                    && value instanceof Collection && ((Collection<?>) value).isEmpty()) {
                return Ref.unassigned();
            }
            return Ref.of(value);
        }

        @Override
        public Ref<?> getNullValue(DeserializationContext ctxt) {
            // Jackson calls this instead of deserialize for a JSON null; a member absent from the
            // JSON calls neither, so the field keeps its initializer.
            return strategies.contains(AsUnassigned.Strategy.WHEN_NULL) ? Ref.unassigned() : Ref.of(null);
        }
    }
}
