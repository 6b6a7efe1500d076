/*
 * Maps entity beans to and from JDBC by reflection, pairing each field declared on the bean's
 * class with a getter or setter whose name is built from the field name. getFields flattens a bean
 * into field-name-to-value pairs that subclasses use as column names and parameters in their
 * INSERT statements. Along the way it turns booleans into "S"/"N", dates into Timestamps and
 * nested code-bearing objects into their code. fillEntityBeanFromDB works the other way, setting a
 * bean from the current ResultSet row, and fillListEntityFromDB repeats this while advancing the
 * cursor. Both directions depend on column names matching field names.
 */
package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.basic.Impressora;
import br.com.lanbemex.rjfx.model.EnumInterface;
import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

import com.lanbemex.srvp.comm.enums.Modo;
import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.DigitoVerificadorMod11;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the entity type that fillListEntityFromDB creates and returns.
 */
public abstract class DBQueryHelper<T extends Serializable> {

    // Converte os valores dos getters do bean em valores de parâmetro SQL, indexados pelo nome do campo
    protected Map<String, Object> getFields(Object entityBean) {
       Class clazz = entityBean.getClass();
       Field[] campos = clazz.getDeclaredFields();
       Map<String, Object> valores = new HashMap<String, Object>();
       for(Field field : campos) {
           // Getter name comes from the field name, e.g. field "formaPagamento" gives
           // "getFormaPagamento"; getDeclaredFields and getDeclaredMethod only see members
           // declared on the bean's own class, not inherited ones.
           String nome = "get"+field.getName().substring(0,1).toUpperCase()+field.getName().substring(1);
           try {
                java.lang.reflect.Method metodo = clazz.getDeclaredMethod(nome);
                Object valor = metodo.invoke(entityBean);
                // Null values and DigitoVerificadorMod11 values are left out of the map, so an
                // INSERT built from it has no column for them.
                if(valor==null || valor instanceof DigitoVerificadorMod11) {
                    continue;
                }
                if(valor instanceof Boolean) {
                    // Booleans are stored as text: Boolean.TRUE becomes "S", anything else "N".
                    valor = ((Boolean)valor).equals(Boolean.TRUE) ? "S" : "N";
                } else
                if(valor instanceof Date) {
                    // Date and Calendar values become java.sql.Timestamp with the same millisecond
                    // instant.
                    valor = new Timestamp(((Date)valor).getTime());
                } else
                if(valor instanceof Calendar) {
                    valor = new Timestamp(((Calendar)valor).getTimeInMillis());
                } else
                if(valor instanceof Impressora) {
                    // Each code-bearing reference (printer, group, movement, company, payment
                    // form, enums) is replaced by its code; a null code skips the field just like
                    // a null value.
                    if(((Impressora)valor).getCodigo()==null) {continue;}
                    valor = ((Impressora)valor).getCodigo();
                } else
                if(valor instanceof Grupo) {
                    if(((Grupo)valor).getCodigo()==null) {continue;}
                    valor = ((Grupo)valor).getCodigo();
                } else
                if(valor instanceof MovimentoFinanceiro) {
                    if(((MovimentoFinanceiro)valor).getCodigo()==null) {continue;}
                    valor = ((MovimentoFinanceiro)valor).getCodigo();
                } else
                if(valor instanceof Empresa) {
                    if(((Empresa)valor).getCodigo()==null) {continue;}
                    valor = ((Empresa)valor).getCodigo();
                } else
                if(valor instanceof FormaPagamento) {
                    if(((FormaPagamento)valor).getCodigo()==null) {continue;}
                    valor = ((FormaPagamento)valor).getCodigo();
                } else
                if(valor instanceof TipoMovimentoFinanceiro) {
                   if(((TipoMovimentoFinanceiro)valor).getCodigo()==null) {continue;}
                   valor = ((TipoMovimentoFinanceiro)valor).getCodigo();
                }else
                if(valor instanceof Modo) {
                   if(((Modo)valor).getCodigo()==null) {continue;}
                   valor = ((Modo)valor).getCodigo();
                }
                // Values of any other type go in unchanged, keyed by the field name.
                valores.put(field.getName(), valor);
              
            } catch (Exception e) {
                // A field with no matching no-argument getter throws here; the trace is printed
                // and the loop goes on to the next field, so the field is simply absent from the
                // map.
                e.printStackTrace();
            }
       }
       return valores;
    } 

    /**
     * Precondition: resultSet must already sit on a row, since the do-while reads the current row
     * before calling next(); the returned list therefore has at least one element. type needs an
     * accessible no-argument constructor for newInstance.
     */
    protected List<T> fillListEntityFromDB(Class type, ResultSet resultSet) throws SQLException, InstantiationException, IllegalAccessException {
        List<T> values = new ArrayList<T>();
        do {
            T obj = (T)type.newInstance();
            fillEntityBeanFromDB(obj, resultSet);
            values.add(obj);
        } while(resultSet.next());
        return values;
    }

    // Preenche o bean pelos setters, lendo a coluna de mesmo nome de cada campo
    protected void fillEntityBeanFromDB(Object entityBean, ResultSet resultSet) {
       Class clazz = entityBean.getClass();
       Field[] campos = clazz.getDeclaredFields();
       for(Field field : campos) {
           // Setter is looked up with the field's exact declared type as its parameter, so a
           // setter taking a different type is not found and the field is skipped.
           String nome = "set"+field.getName().substring(0,1).toUpperCase()+field.getName().substring(1);
           try {
               java.lang.reflect.Method metodo = clazz.getDeclaredMethod(nome, field.getType());
               if(field.getType().equals(String.class)) {
                   // Columns are read by the field's name; a missing column throws SQLException,
                   // which the catch swallows, leaving that field at its default.
                   metodo.invoke(entityBean, resultSet.getString(field.getName()));
               } else
               if(field.getType().equals(Integer.class)) {
                   metodo.invoke(entityBean, resultSet.getObject(field.getName(), Integer.class));
               } else
               if(field.getType().equals(Long.class)) {
                   // getLong and getDouble return 0 for SQL NULL, so Long and Double fields get 0,
                   // while Integer uses getObject and can receive null.
                   metodo.invoke(entityBean, resultSet.getLong(field.getName()));
               } else
               if(field.getType().equals(Double.class)) {
                   metodo.invoke(entityBean, resultSet.getDouble(field.getName()));
               } else
               if(field.getType().equals(BigDecimal.class)) {
                   metodo.invoke(entityBean, resultSet.getBigDecimal(field.getName()));
               } else
               if(field.getType().equals(Date.class)) {
                   // Date fields receive a java.sql.Timestamp, which is a subclass of
                   // java.util.Date.
                   metodo.invoke(entityBean, resultSet.getTimestamp(field.getName()));
               } else {
                   Class tipoCampo = field.getType();
                   // Enums implementing EnumInterface are resolved by calling getInstance on the
                   // first constant with the column text.
                   if(tipoCampo.isEnum() && EnumInterface.class.isAssignableFrom(tipoCampo)) {
                       Object[] enuns = tipoCampo.getEnumConstants();
                       Object newEnum = ((EnumInterface) enuns[0]).getInstance(resultSet.getString(field.getName()));
                       metodo.invoke(entityBean, newEnum);
                   } else if(tipoCampo.getSuperclass().equals(HasCodeAndDescription.class)) {
                       Object objetoCampo = tipoCampo.newInstance();
                       java.lang.reflect.Method metodoCampo = tipoCampo.getMethod("getCodigo");
                       // The setCodigo overload is chosen by getCodigo's return type: String when
                       // it returns String, otherwise Serializable, and both receive the column as
                       // a string.
                       if(metodoCampo.getReturnType().equals(String.class)) {
                           metodoCampo = tipoCampo.getMethod("setCodigo", String.class);
                           metodoCampo.invoke(objetoCampo, resultSet.getString(field.getName()));
                       } else {
                           metodoCampo = tipoCampo.getMethod("setCodigo", Serializable.class);
                           metodoCampo.invoke(objetoCampo, resultSet.getString(field.getName()));
                       }
                       metodo.invoke(entityBean, objetoCampo);
                   }
               }
           } catch(Exception e) {
               // campos sem setter ou sem coluna correspondente são ignorados
           }
       }
    }

}
