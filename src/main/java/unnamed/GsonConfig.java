package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder-style configuration that creates {@link Gson} instances.
 */
public final class GsonConfig {

    public Excluder excluder;
    public LongSerializationPolicy longSerializationPolicy;
    public NamingStrategy fieldNamingPolicy;
    public final Map<Type, InstanceFactory<?>> instanceCreators;

    public final List<AdapterFactory> factories;
    public final List<AdapterFactory> hierarchyFactories;

     public int dateStyle;
     public int timeStyle;
     public boolean serializeNulls;
     public boolean prettyPrinting;
     public boolean htmlSafe;
     public com.google.gson.u5d2 objectToNumberStrategy;
     public com.google.gson.u5d2 numberToNumberStrategy;

    public GsonConfig() {
        this.excluder = Excluder.ځ;
        this.longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        this.fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        this.instanceCreators = new HashMap<>();
        this.factories = new ArrayList<>();
        this.hierarchyFactories = new ArrayList<>();
        this.dateStyle = DateFormat.DEFAULT;
        this.timeStyle = DateFormat.DEFAULT;
        // Nulls are serialized unless a caller clears this field.
        this.serializeNulls = true;
        this.prettyPrinting = false;
        this.htmlSafe = true;
        this.objectToNumberStrategy = Gson.מ;
        this.numberToNumberStrategy = Gson.ן;
    }


    /**
     * Returns this so calls can be chained.
     */
    public GsonConfig excludeFieldsWithoutExposeAnnotation() {
        this.excluder = this.excluder.ז();
        return this;
    }

    public Gson create() {
        // Room for all user factories plus up to three date adapters: 2 factories and 1 hierarchy
        // factory give capacity 6.
        List<AdapterFactory> factories = new ArrayList<>(this.factories.size() + this.hierarchyFactories.size() + 3);
        factories.addAll(this.factories);
        // Reversed so the most recently registered factory is consulted first.
        Collections.reverse(factories);
        List<AdapterFactory> hierarchyFactories = new ArrayList<>(this.hierarchyFactories);
        Collections.reverse(hierarchyFactories);
        // Hierarchy factories go after all plain factories, also newest first.
        factories.addAll(hierarchyFactories);
        int dateStyle = this.dateStyle;
        int timeStyle = this.timeStyle;
        AdapterFactory sqlDateAdapter = null;
        AdapterFactory sqlTimestampAdapter = null;

        // Both styles must be set; with either left at DEFAULT no date adapters are added.
        if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
            AdapterFactory dateTypeAdapter = DefaultDateTypeAdapter.u5d1.ב.א(dateStyle, timeStyle);
            // SQL date adapters are added only when the SQL types are available.
            if (SqlDateTypes.SUPPORTED) {
                sqlDateAdapter = SqlDateTypes.SQL_DATE.א(dateStyle, timeStyle);
                sqlTimestampAdapter = SqlDateTypes.SQL_TIMESTAMP.א(dateStyle, timeStyle);
            }

            factories.add(dateTypeAdapter);
            if (SqlDateTypes.SUPPORTED) {
                factories.add(sqlDateAdapter);
                factories.add(sqlTimestampAdapter);
            }
        }

        // Receives both the caller's lists and the combined ordered list; the booleans passed as
        // false are fixed here.
        return new Gson(this.excluder, this.fieldNamingPolicy, this.instanceCreators, false, false, false, this.serializeNulls, this.prettyPrinting, false, false, this.htmlSafe, this.longSerializationPolicy, null,this.dateStyle, this.timeStyle, this.factories, this.hierarchyFactories, factories, this.objectToNumberStrategy, this.numberToNumberStrategy);
    }
}
