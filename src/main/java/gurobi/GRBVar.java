/*
 * Wraps one variable of a native model as a model handle plus column number, and reads or writes
 * its int, char, double and string attributes through GurobiJni. Every accessor rejects an unbound
 * wrapper with error 20001. It then checks the attribute name with GRB.checkattrsize and makes a
 * single-element native call, turning any nonzero status into a GRBException. GRBLinExpr and
 * GRBQuadExpr read the X attribute through get to evaluate expressions.
 */
package gurobi;

/**
 * Class for Gurobi variable objects.
 */
public class GRBVar {

    // Native wrapper data
    private long model;
    /**
     * Column of the variable in the native model; a negative value marks an unbound wrapper.
     */
    private int  col_no;

    /**
     * Nothing here can set model later, so every get and set on such an object throws error 20001.
     */
    GRBVar() {
      col_no = -2;
      model = 0;
    }

    GRBVar(long Cmodel, int col) {
      model = Cmodel;
      col_no = col;
    }

    /**
     * Changes only the column; the model handle stays the one given at construction.
     */
    void setcolno(int col) { col_no = col; }
    int getcolno() { return col_no; }

    protected void finalize() {
    }

    /**
     * Compares handle and column, so two separate GRBVar objects for the same column count as the
     * same here. The expression remove methods, by contrast, match by reference. A null argument
     * throws NullPointerException.
     */
    public boolean sameAs(GRBVar v2) {
        return model == v2.model && col_no == v2.col_no;
    }

    public int get(GRB.IntAttr attr) throws GRBException {
      // A wrapper with either a negative column or a zero handle is refused before any native
      // call.
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      // A nonzero status means the name was refused for variables, and the native read is skipped.
      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      // The native call fills value[0], which is returned; ind is passed as freshly created.
      int[] ind    = new int[1];
      int[] value  = new int[1];

      error = GurobiJni.getintattrlist(model, attr.toString(), col_no, 0,
				       ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.get", error);
      }

      return value[0];
    }

    public char get(GRB.CharAttr attr) throws GRBException {
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      int[]  ind   = new int[1];
      char[] value = new char[1];

      error = GurobiJni.getcharattrlist(model, attr.toString(), col_no, 0,
					ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.get", error);
      }

      return value[0];
    }

    /**
     * This is the overload the expression classes use with X, so a failure here surfaces as an
     * exception from their getValue.
     */
    public double get(GRB.DoubleAttr attr) throws GRBException {
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      int[]    ind   = new int[1];
      double[] value = new double[1];

      error = GurobiJni.getdblattrlist(model, attr.toString(), col_no, 0,
				       ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.get", error);
      }

      return value[0];
    }

    public String get(GRB.StringAttr attr) throws GRBException {
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      int[]    ind   = new int[1];
      String[] value = new String[1];

      error = GurobiJni.getstrattrlist(model, attr.toString(), col_no, 0,
				       ind, value);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.get", error);
      }

      return value[0];
    }

    public void set(GRB.IntAttr attr, int newvalue) throws GRBException {
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      int[] ind    = new int[1];
      int[] tmp    = new int[1];

      // The new value is passed inside a one-element array, matching the list form of the native
      // setter.
      tmp[0] = newvalue;
      error = GurobiJni.setintattrlist(model, attr.toString(), col_no, 0,
				       ind, tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.set", error);
      }
    }

    public void set(GRB.CharAttr attr, char newvalue) throws GRBException {
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      int[]  ind = new int[1];
      char[] tmp = new char[1];

      tmp[0] = newvalue;
      error = GurobiJni.setcharattrlist(model, attr.toString(), col_no, 0,
					ind, tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.set", error);
      }
    }

    public void set(GRB.DoubleAttr attr, double newvalue) 
      throws GRBException {
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      int[]    ind = new int[1];
      double[] tmp = new double[1];

      tmp[0] = newvalue;
      error = GurobiJni.setdblattrlist(model, attr.toString(), col_no, 0,
				       ind, tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.set", error);
      }
    }

    public void set(GRB.StringAttr attr, String newvalue) 
      throws GRBException {
      if (col_no < 0 || model == 0) {
        throw new GRBException(20001);
      }

      int error = GRB.checkattrsize(model, attr.toString(),
				    1);
      if (error != 0) {
	throw new GRBException("Not variable attribute", error);
      }

      int[]    ind = new int[1];
      String[] tmp = new String[1];

      tmp[0] = newvalue;
      error = GurobiJni.setstrattrlist(model, attr.toString(), col_no, 0,
				       ind, tmp);
      if (error != 0) {
        throw new GRBException("Error at GRBVar.set", error);
      }
    }
}
