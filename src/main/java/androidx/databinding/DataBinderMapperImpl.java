package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; the data binding compiler
 * generates it per app. The app module's mapper (app.module.trade.main.AppDataBinderMapper) waits
 * on its bindings, most of which are not in the build yet; until then this adds the module mappers
 * its collectDependencies() lists that compile, in its order.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new app.address.databinding.AddressDataBinderMapper());
        addMapper(new app.ui.databinding2.CommonDataBinderMapper());
        addMapper(new app.message.MessageDataBinderMapper());
        addMapper(new app.ui.databinding.GroupPurchaseDataBinderMapper());
        addMapper(new app.binding2.AppDataBinderMapper());
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
