package api;

import java.util.List;

/**
 * The body of the two favourite-store requests: the chosen shop ids, sent as {"ids": [...]}.
 */
public final class IdListParams {
    public final List<Integer> ids;

    public IdListParams(List<Integer> ids) {
        this.ids = ids;
    }
}
