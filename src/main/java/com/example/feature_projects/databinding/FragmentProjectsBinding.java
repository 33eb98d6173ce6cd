/*
 * Binds the projects screen layout: a stories button and container, a banner container, a
 * create-project card, the project list, and three included sections held as their own bindings.
 * bind finds each view by ID in order and stops at the first missing one with a
 * NullPointerException. Included sections are found as plain Views and passed to their own
 * binding's bind. getRoot returns the ConstraintLayout the rest hang from.
 */
package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.feature_projects.R;

public final class FragmentProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton blockForStories;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final FragmentContainerView containerForStories;

  @NonNull
  public final CardView createProject;

  /**
   * A nested binding, not a view. Its views are reached as fields of it, such as
   * emptyContent.descriptionEmptyProject.
   */
  @NonNull
  public final EmptyContentBinding emptyContent;

  @NonNull
  public final RecyclerView projects;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ToolbarOptionsBinding toolbarOptions;

  private FragmentProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton blockForStories, @NonNull LinearLayout containerForBanner,
      @NonNull FragmentContainerView containerForStories, @NonNull CardView createProject,
      @NonNull EmptyContentBinding emptyContent, @NonNull RecyclerView projects,
      @NonNull ToolbarBinding toolbar, @NonNull ToolbarOptionsBinding toolbarOptions) {
    this.rootView = rootView;
    this.blockForStories = blockForStories;
    this.containerForBanner = containerForBanner;
    this.containerForStories = containerForStories;
    this.createProject = createProject;
    this.emptyContent = emptyContent;
    this.projects = projects;
    this.toolbar = toolbar;
    this.toolbarOptions = toolbarOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, addView attaches the root, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw at the end names the view that was absent.
    int id;
    missingId: {
      id = R.id.block_for_stories;
      ImageButton blockForStories = rootView.findViewById(id);
      if (blockForStories == null) {
        break missingId;
      }

      id = R.id.container_for_banner;
      LinearLayout containerForBanner = rootView.findViewById(id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.container_for_stories;
      FragmentContainerView containerForStories = rootView.findViewById(id);
      if (containerForStories == null) {
        break missingId;
      }

      id = R.id.create_project;
      CardView createProject = rootView.findViewById(id);
      if (createProject == null) {
        break missingId;
      }

      id = R.id.empty_content;
      // Found as a plain View. EmptyContentBinding.bind then casts it to ConstraintLayout and
      // checks its two children.
      View emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }
      // A child missing inside the include throws from here with that child's ID, not with an ID
      // from this layout.
      EmptyContentBinding binding_emptyContent = EmptyContentBinding.bind(emptyContent);

      id = R.id.projects;
      RecyclerView projects = rootView.findViewById(id);
      if (projects == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar and toolbar-options includes follow the same pattern, each wrapped by its own
      // binding's bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_options;
      View toolbarOptions = rootView.findViewById(id);
      if (toolbarOptions == null) {
        break missingId;
      }
      ToolbarOptionsBinding binding_toolbarOptions = ToolbarOptionsBinding.bind(toolbarOptions);

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentProjectsBinding((ConstraintLayout) rootView, blockForStories,
          containerForBanner, containerForStories, createProject, binding_emptyContent, projects,
          binding_toolbar, binding_toolbarOptions);
    }
    // Reached only by a break from the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
