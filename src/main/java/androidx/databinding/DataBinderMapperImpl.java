package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; the data binding compiler
 * generates it per app. It adds the app module's mapper, which collects the other modules'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.module.trade.main.AppDataBinderMapper());
    }
}
