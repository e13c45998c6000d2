package gurobi;

/**
 * Exception thrown by Gurobi routines, with its error code.
 */
public class GRBException extends Exception {

    private int errorcode;

    /**
     * With no message given, getMessage returns null.
     */
    public GRBException(int code) {
      errorcode = code;
    }

    public GRBException(String message, int code) {
      super(message);
      errorcode = code;
    }

    public int getErrorCode() { return errorcode; }
}
