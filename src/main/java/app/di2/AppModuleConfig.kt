package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers the feature's view models, each through its factory
val AppModule: Module.() -> Unit = {
    viewModel(definition = LabelViewModelFactory)
    viewModel(definition = PostCategoryViewModelFactory)
    viewModel(definition = PostViewModelFactory)
    viewModel(definition = PostDetailViewModelFactory)
    viewModel(definition = UserDetailViewModelFactory)
    viewModel(definition = ProductViewModelFactory)
    viewModel(definition = CheckViewModelFactory)
    viewModel(definition = PublishViewModelFactory)
    viewModel(definition = AnswerViewModelFactory)
    viewModel(definition = QuestionViewModelFactory)
    viewModel(definition = GoodsRelativeViewModelFactory)
    viewModel(definition = LivePostViewModelFactory)
    viewModel(definition = LiveRoomViewModelFactory)
    viewModel(definition = UserListViewModelFactory)
    viewModel(definition = UserInfoTextViewModelDefinition)
    viewModel(definition = CommentListViewModelDefinition)
    viewModel(definition = FollowLineViewModelDefinition)
    viewModel(definition = FansListViewModelDefinition)
    viewModel(definition = VisitorListViewModelFactory)
    viewModel(definition = UserInfoViewModelFactory)
}
