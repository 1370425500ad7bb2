package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.CatalogActivity;

/** Catalog genre chips: loads the genres of the screen's type, and filters the grid by the picked chip. */
public final class CategoryChipHandler implements BackgroundTask, OnChipSelectedListener {
    public final CatalogActivity activity;
    public final String contentType;

    public CategoryChipHandler(CatalogActivity activity) {
        this.activity = activity;
        this.contentType = activity.contentType;
    }

    @Override
    public Object run() throws AppException {
        return MovixApp.instance.apiClient.request("GET", "/generos?tipo=" + contentType, null);
    }

    @Override
    public void onChipSelected(int position) {
        activity.selectedGenres.clear();
        if (position > 0) activity.selectedGenres.add(activity.genres.get(position - 1));
        activity.reload();
    }
}
