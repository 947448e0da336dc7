#!/usr/bin/env python3
"""com/torberia/ar/DataBinderMapperImpl.java names all 229 layouts of the app. Those whose layout
file is not yet in src/main/res/layout or whose binding class is not in the project (and their binding
imports) are kept in the file inside block comments, so that the file compiles; this script moves each layout's lines in or out of
those comments to match the layout files present. Run it after adding a layout.
usage: mapper.py"""
import os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAPPER = os.path.join(ROOT, 'src/main/java/com/torberia/ar/DataBinderMapperImpl.java')
LAYOUTS = os.path.join(ROOT, 'src/main/res/layout')
OPEN = '/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):'
CLOSE = 'end of the part out of the build */'

present = {os.path.splitext(f)[0] for f in os.listdir(LAYOUTS)} if os.path.isdir(LAYOUTS) else set()
lines = [l for l in open(MAPPER, encoding='utf-8').read().split('\n') if l.strip() not in (OPEN, CLOSE)]

# units: (first line, last line, layout or None, imported class or None)
units, i = [], 0
while i < len(lines):
    l = lines[i]
    m = re.match(r'import ((?:app\.databinding|databinding|com\.torberia\.ar\.databinding)\.(\w+));$', l)
    if m:
        units.append((i, i, None, m.group(2)))
    elif re.match(r'\s+(INTERNAL_LAYOUT_ID_LOOKUP|sKeys)\.put\(.*R\.layout\.', l):
        name = re.search(r'R\.layout\.(\w+)', l).group(1)
        units.append((i, i, name, None))
    elif re.match(r'\s+case  LAYOUT_\w+: \{$', l):
        j = i + 1
        while lines[j] != '        }':
            j += 1
        name = re.search(r'"layout/(\w+)_0"', '\n'.join(lines[i:j])).group(1)
        units.append((i, j, name, None))
        i = j
    i += 1

# a layout whose binding class is not in the project (src/main/java, stubs) keeps its case out too
classes = {os.path.splitext(f)[0] for d in ('src/main/java', 'stubs') for _, _, fs in os.walk(os.path.join(ROOT, d))
           for f in fs}
built = present - {u[2] for u in units if u[2] is not None
                   and not set(re.findall(r'new (\w+Binding\w*)\(', '\n'.join(lines[u[0]:u[1] + 1]))) <= classes}
used = set()
for a, b, name, _ in units:
    if name in built:
        used.update(re.findall(r'new (\w+)\(', '\n'.join(lines[a:b + 1])))
off = set()
for a, b, name, cls in units:
    if (name is not None and name not in built) or (cls is not None and cls not in used):
        off.update(range(a, b + 1))

out, inside = [], False
for n, l in enumerate(lines):
    if (n in off) != inside:
        # a run of lines out of the build starts or ends here; blank lines inside a run stay in it
        if inside and not l.strip() and n + 1 < len(lines) and (n + 1) in off:
            out.append(l)
            continue
        ind = re.match(r'\s*', lines[n if not inside else n - 1]).group(0)
        out.append(ind + (OPEN if not inside else CLOSE))
        inside = not inside
    out.append(l)
if inside:
    out.append(CLOSE)
open(MAPPER, 'w', encoding='utf-8').write('\n'.join(out))
print(f'mapper: {len(built & {u[2] for u in units})} layouts in the build')
