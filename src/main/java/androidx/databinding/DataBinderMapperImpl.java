/*
 * Registers each listed module's generated binder mapper with the merged mapper, so layouts from
 * any of these twelve modules can be bound through one mapper.
 */
package androidx.databinding;

/**
 * The app's binder mapper, loaded by name by DataBindingUtil: the modules' mappers merged (each
 * adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * All registration happens in this constructor, so a module's mapper must be added here for
     * its layouts to be found.
     */
    DataBinderMapperImpl() {
        // The mappers are added in the order of these calls.
        addMapper(new com.dalrarel.live.account.DataBinderMapperImpl());
        addMapper(new com.dalrarel.live.wallet.DataBinderMapperImpl());
        addMapper(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
        addMapper(new com.live.darling.libs.perfreport.DataBinderMapperImpl());
        addMapper(new com.live.darling.libs.statistics.DataBinderMapperImpl());
        addMapper(new com.live.darling.design.DataBinderMapperImpl());
        addMapper(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
        addMapper(new com.dalrarel.live.gift.DataBinderMapperImpl());
        addMapper(new com.live.darling.app.DataBinderMapperImpl());
        addMapper(new com.dalrarel.feature.live.chat.DataBinderMapperImpl());
        addMapper(new com.dalrarel.live.base.DataBinderMapperImpl());
        addMapper(new com.live.darling.libs.chat.DataBinderMapperImpl());
    }
}
