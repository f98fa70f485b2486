/*
 * Value object that holds parsed raw JSON items and the errors met while producing them, with
 * equality, hashing and a text form over both lists. EMPTY is a shared instance with no data and
 * no errors.
 */
package unnamed;

import java.util.List;

public final class RawJsonRepositoryResult {
    public static final RawJsonRepositoryResult EMPTY;
    public final List<RawJsonError> errors;
    public final List<RawJson> resultData;

    public RawJsonRepositoryResult(final List<? extends RawJson> resultData, final List<RawJsonError> errors) {
        // Only resultData is null-checked; errors is stored as given.
        Intrinsics.f(resultData, "resultData");
        this.resultData = (List<RawJson>) resultData;
        this.errors = errors;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RawJsonRepositoryResult)) {
            return false;
        }
        final RawJsonRepositoryResult rawJsonRepositoryResult = (RawJsonRepositoryResult)o;
        return Intrinsics.areEqual(this.resultData, rawJsonRepositoryResult.resultData) && Intrinsics.areEqual(this.errors, rawJsonRepositoryResult.errors);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the resultData hash plus the errors hash, which agrees with equals
        // comparing the same two lists.
        return this.errors.hashCode() + this.resultData.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RawJsonRepositoryResult(resultData=" + this.resultData + ", errors=" + this.errors + ')';
    }

    static {
        final EmptyList empty;
        // Both fields refer to the same empty list instance.
        EMPTY = new RawJsonRepositoryResult((List)(empty = EmptyList.INSTANCE), (List)empty);
    }
}
