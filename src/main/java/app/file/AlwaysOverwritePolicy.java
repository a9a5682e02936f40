package app.file;

/** File overwrite policy that always overwrites target file on copy */
public final class AlwaysOverwritePolicy implements FileUtils.OverwritePolicy {
    @Override
    public boolean shouldOverwrite() {
        return true;
    }
}
