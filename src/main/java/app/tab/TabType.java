/*
 * Lists three tabs, each pairing a numeric code from 1 to 3 with a text label, both exposed
 * through getters.
 */
package app.tab;

/**
 * indicate the correct tab
 */
public enum TabType {

	NEWS(1, "article"),
	SCENES(2, "sceneLibrary"),
	PROJECTS(3, "solutionLibrary");

	public int code;

	public String label;

	private TabType(int code, String label) {
		this.code = code;
		this.label = label;
	}

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
