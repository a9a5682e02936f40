package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; the data binding compiler
 * generates it per app: it adds the app module's mapper, which brings in the module mappers its
 * collectDependencies() lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.module.trade.main.AppDataBinderMapper());
    }
}
