/*
 * Tests GRBQuadExpr, whose size counts only quadratic terms while the linear terms and the
 * constant live in the GRBLinExpr returned by getLinExpr.
 */
package gurobi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GRBQuadExprTest {

    GRBVar x = new GRBVar(), y = new GRBVar(), z = new GRBVar();

    @Test
    void buildAndEdit() throws GRBException {
      GRBLinExpr le = new GRBLinExpr();
      le.addTerm(5, z);
      le.addConstant(1);
      GRBQuadExpr q = new GRBQuadExpr(le);
      q.addTerm(2, x, y);
      q.addTerms(new double[] {3}, new GRBVar[] {x}, new GRBVar[] {x});
      q.addTerms(null, new GRBVar[] {y}, new GRBVar[] {z});
      // Two variable arrays add quadratic terms and one adds a linear term, so the linear part
      // becomes 5z + 7y.
      q.addTerms(new double[] {7}, new GRBVar[] {y});
      assertEquals(3, q.size());
      assertSame(z, q.getVar2(2));
      assertEquals(1, q.getCoeff(2));
      assertEquals(2, q.getLinExpr().size());

      GRBQuadExpr copy = new GRBQuadExpr(q);
      q.add(q);
      assertEquals(6, q.size());
      assertEquals(4, q.getLinExpr().size());
      assertEquals(2, q.getLinExpr().getConstant());
      // Adding -2 times the copy appends -4xy, -6x·x and -2yz and brings the constant from 2 to 2
      // - 2·1 = 0.
      q.multAdd(-2, copy);
      assertEquals(-4, q.getCoeff(6));
      assertSame(x, q.getVar1(6));
      assertEquals(0, q.getLinExpr().getConstant());

      q.remove(0);
      assertEquals(3, q.getCoeff(0));
      // Removing z drops the three yz terms and the three z linear terms, leaving 5 and 3.
      assertTrue(q.remove(z));
      assertFalse(q.remove(z));
      assertEquals(5, q.size());
      assertEquals(3, q.getLinExpr().size());
      q.addTerm(1, z);
      // remove also reports true when z occurs only in the linear part.
      assertTrue(q.remove(z));
      q.clear();
      assertEquals(0, q.size());
      assertEquals(0, q.getLinExpr().size());
      assertEquals(3, copy.size());
    }

    @Test
    void errors() {
      GRBQuadExpr q = new GRBQuadExpr();
      q.addTerm(1, x, y);
      assertEquals(10006, assertThrows(GRBException.class,
        () -> q.getVar1(1)).getErrorCode());
      assertEquals(10006, assertThrows(GRBException.class,
        () -> q.getVar2(-1)).getErrorCode());
      assertEquals(10006, assertThrows(GRBException.class,
        () -> q.getCoeff(1)).getErrorCode());
      // Mismatched variable arrays fail with 10003.
      assertEquals(10003, assertThrows(GRBException.class,
        () -> q.addTerms(null, new GRBVar[] {x, y}, new GRBVar[] {x}))
        .getErrorCode());
      assertEquals(1, q.size());
    }
}
