package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers the feature's view models, each through its factory
val AppModule: Module.() -> Unit = {
    viewModel(definition = SessionFactory)
    viewModel(definition = ResultFactory)
    viewModel(definition = StatsFactory)
    viewModel(definition = FeedFactory)
    viewModel(definition = WidgetHolderFactory)
    viewModel(definition = PlayerFactory)
    viewModel(definition = ReportFactory)
    viewModel(definition = ZoneFactory)
    viewModel(definition = TokenFactory)
    viewModel(definition = SyncServiceFactory)
    viewModel(definition = LoaderWrapperFactory)
    viewModel(definition = DataSourceWrapperFactory)
    viewModel(definition = ConfigHolderFactory)
    viewModel(definition = CacheBundleFactory)
    viewModel(definition = DefaultDefinition)
    viewModel(definition = DownloadDefinition)
    viewModel(definition = PreviewDefinition)
    viewModel(definition = ViewModelDefinition)
    viewModel(definition = WidgetStateFactory)
    viewModel(definition = ProfileFactory)
}
