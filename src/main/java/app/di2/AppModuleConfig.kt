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
    viewModel(definition = GoodsRelativeFactory)
    viewModel(definition = LivePostFactory)
    viewModel(definition = LiveRoomFactory)
    viewModel(definition = UserListFactory)
    viewModel(definition = UserInfoTextFactory)
    viewModel(definition = CommentListFactory)
    viewModel(definition = VisitorManageFactory)
    viewModel(definition = FansListFactory)
    viewModel(definition = WidgetStateFactory)
    viewModel(definition = ProfileFactory)
}
